/*
 * Mutable holder that pairs a serializable payload, null by default, with a float weight.
 */
package unnamed;

import java.io.Serializable;

public final class PropertyValue
{
	public Serializable payload = null;
	public float weight;
}

/*
 * Base texture built with zero size, plus one shared static registry map.
 */
package unnamed;

import java.util.HashMap;

public abstract class RegistryBase extends Texture {
	public static final HashMap registry = new HashMap();

	protected RegistryBase() {
		super(0, 0);
	}
}

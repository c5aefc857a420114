/*
 * Empty abstract base through which its subclasses become Packet implementations.
 */
package unnamed;

public abstract class AbstractMessage implements Packet {
}

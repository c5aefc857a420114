/*
 * Abstract base type that implements Packet and adds no members of its own.
 */
package unnamed;

public abstract class AbstractPacket3 implements Packet {
}

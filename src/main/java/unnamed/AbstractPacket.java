/*
 * An abstract class that implements Packet and adds no members of its own.
 */
package unnamed;

public abstract class AbstractPacket implements Packet {
		
}

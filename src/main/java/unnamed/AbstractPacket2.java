/*
 * An abstract base for packets that adds nothing to the Packet interface.
 */
package unnamed;

public abstract class AbstractPacket2 implements Packet
{
}

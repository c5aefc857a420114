/*
 * Abstract Packet with no members of its own, for packet classes to extend.
 */
package unnamed;

public abstract class BasePacket implements Packet {}

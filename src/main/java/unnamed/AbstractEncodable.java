/*
 * Abstract Packet base type that declares no members of its own.
 */
package unnamed;

public abstract class AbstractEncodable implements Packet {

}

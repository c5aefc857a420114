/*
 * A HashIterator over an IntObjectMap that adds nothing to its base class.
 */
package unnamed;

public final class HandshakeAck extends HashIterator {

	public HandshakeAck(IntObjectMap map) {
		super(map);
	}

}

/*
 * A packet holding exactly two EntryListMessage items, written one after the other. count is not
 * written but takes part in equals and hashCode.
 */
package unnamed;

import j$.util.Objects;

import java.util.ArrayList;

public final class TradeListRecord implements Packet {
    
    public int count;
    public ArrayList tradeItems;

    @Override
	public final FieldType getOpcode() {
		return FieldType.CODE_30;
	}

	@Override
	public final Opcode getCategory() {
		return Opcode.CODE_4;
	}

	@Override
	public final void write(final Writer writer) {
		final boolean oldStrictMode = writer.chunked;
		try {
			if(tradeItems == null) throw new MissingFieldException("");
			// Any size other than 2 is refused before anything is written; for example, an empty
			// list throws with "got 0".
			if(tradeItems.size() != 2) throw new MissingFieldException("Expected tradeData.size() to be exactly 2, got " + tradeItems.size() + ".");
			for(int i = 0; i < 2; i++) {
				// Each item must be an EntryListMessage, or the cast throws ClassCastException
				// after any earlier item was already written.
				EntryListMessage.write(writer, (EntryListMessage) tradeItems.get(i));
			}
		} finally {
			writer.chunked = oldStrictMode;
		}
	}

    @Override
    public final boolean equals(Object o) {
        if(this == o) return true;
		if(o == null || TradeListRecord.class != o.getClass()) return false;
		TradeListRecord o2 = (TradeListRecord) o;
		return (count == o2.count || count == o2.count) && Objects.equals(tradeItems, o2.tradeItems);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(new Object[] {count, tradeItems});
    }

}

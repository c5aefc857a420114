/*
 * Packet carrying a trade id and exactly two entry lists, reported as opcode CODE_30 in category
 * CODE_18.
 */
package unnamed;

import j$.util.Objects;

import java.util.ArrayList;

public final class TradePair implements Packet {
    public int tradeId;
    public ArrayList<EntryListMessage> tradeData;

    @Override
    public FieldType getOpcode() {
        return FieldType.CODE_30;
    }

    @Override
    public void write(Writer writer) {
        // writer.chunked is restored in the finally block, so it returns to its entry value even
        // when validation throws.
        boolean prev = writer.chunked;

        try {
            ArrayList<EntryListMessage> data = this.tradeData;
            // A null list and any size other than 2 both throw MissingFieldException before
            // anything is written.
            if (data == null) {
                throw new MissingFieldException("");
            }

            if (data.size() != 2) {
                throw new MissingFieldException("Expected tradeData.size() to be exactly 2, got " + this.tradeData.size() + ".");
            }

            for(int i = 0; i < 2; ++i) {
                EntryListMessage.write(writer, this.tradeData.get(i));
            }
        } finally {
            writer.chunked = prev;
        }

    }

    @Override
    public Opcode getCategory() {
        return Opcode.CODE_18;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj != null && TradePair.class == obj.getClass()) {
                TradePair ob = (TradePair)obj;
                // Equal only when the id and both lists match; tradeId is boxed just for this
                // comparison.
                return Integer.valueOf(this.tradeId).equals(ob.tradeId) && Objects.equals(this.tradeData, ob.tradeData);
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        return Objects.hash(tradeId, tradeData);
    }
}

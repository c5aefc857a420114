/*
 * Packet written in chunked mode as: count as an int, then level and the three rewards as 16-bit
 * values, then a 255 byte, then the quest entries and the extras. Every entry and every extra is
 * followed by a 255 byte. Each required field is checked just before it is written, so a failure
 * leaves the earlier bytes in the writer. The previous chunked flag is restored in finally, and id
 * is used only by equals and hashCode.
 */
package unnamed;

import j$.util.Objects;

import java.util.ArrayList;

public final class QuestListPacket implements Packet {
    public int id;
    public Integer count;
    public ArrayList questEntries;
    public ArrayList extras;
    public Integer level;
    public Integer rewardA;
    public Integer rewardB;
    public Integer rewardC;

    public QuestListPacket() {
    }

    @Override
    public final FieldType getOpcode() {
        return FieldType.CODE_48;
    }

    @Override
    public final void write(Writer writer) {
        boolean previousMode = writer.chunked;

        try {
            writer.chunked = true;
            int value;
            if (count == null) {
                throw new MissingFieldException("");
            }

            value = count;
            writer.writeInt(value);
            if (level == null) {
                throw new MissingFieldException("");
            }

            value = level;
            writer.writeInt16(value);
            if (rewardA == null) {
                throw new MissingFieldException("");
            }

            value = rewardA;
            writer.writeInt16(value);
            if (rewardB == null) {
                throw new MissingFieldException("");
            }

            value = rewardB;
            writer.writeInt16(value);
            if (rewardC == null) {
                throw new MissingFieldException("");
            }

            value = rewardC;
            writer.writeInt16(value);
            // A 255 byte separates the fixed numeric header from the entry lists.
            writer.writeByte(255);
            ArrayList entries = questEntries;
            if (entries == null) {
                throw new MissingFieldException("");
            }

            // A list of more than 252 entries is refused, and the actual size is included in the
            // message.
            if (entries.size() > 252) {
                throw new MissingFieldException("Expected questEntries.size() to be 252 or less, got " + questEntries.size() + ".");
            }

            // The loop runs count times, so count must not exceed questEntries.size(). With count
            // 3 and a list of 5, only the first 3 entries go out. With count 5 and a list of 3,
            // get(3) throws after three entries were written.
            for (int i = 0; i < count; ++i) {
                NamedPacket entry = (NamedPacket) questEntries.get(i);
                NamedPacket.write(writer, entry);
                writer.writeByte(255);
            }

            ArrayList extraEntries = extras;
            if (extraEntries == null) {
                throw new MissingFieldException("");
            }

            // Every extra is written regardless of count, each followed by 255. An empty list adds
            // nothing after the quest entries.
            for (int i = 0; i < extraEntries.size(); ++i) {
                TypedEntry extra = (TypedEntry) extras.get(i);
                TypedEntry.write(writer, extra);
                writer.writeByte(255);
            }

        } finally {
            // Restores the flag that was saved on entry, undoing the chunked mode set at the top
            // even when a check throws.
            writer.chunked = previousMode;
        }
    }

    @Override
    public final Opcode getCategory() {
        return Opcode.CODE_33;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj == null) {
            return false;
        } else {
            Class c = obj.getClass();
            if (QuestListPacket.class == c) {
                QuestListPacket other = (QuestListPacket) obj;
                return java.util.Objects.equals(id, other.id) &&
                        java.util.Objects.equals(count, other.count) &&
                        java.util.Objects.equals(level, other.level) &&
                        java.util.Objects.equals(rewardA, other.rewardA) &&
                        java.util.Objects.equals(rewardB, other.rewardB) &&
                        java.util.Objects.equals(rewardC, other.rewardC) &&
                        java.util.Objects.equals(questEntries, other.questEntries) &&
                        java.util.Objects.equals(extras, other.extras);
            } else {
                return false;
            }
        }
    }

    @Override
    public final int hashCode() {
        return Objects.hash(id, count, level, rewardA, rewardB, rewardC, questEntries, extras);
    }
}

/*
 * Holds one entry of 23 fields decoded from a binary reader, with value equality over every field.
 * read takes the fields in a fixed order: 4 readInt8, 15 readInt16 and 2 readInt24 calls, plus one
 * string. It then stores how many bytes the record used in length. Flags are decoded as any
 * non-zero 16-bit value, and the two type fields and the category come from enum lookups by index.
 */
package unnamed;

import j$.util.Objects;

public final class StateRecord {
    public Integer cooldown;
    public Integer cost;
    public Tier4 secondaryType;
    public Integer timestamp;
    public Integer bonus;
    public String name;
    public Boolean active;
    public Integer id;
    public Integer count2;
    public Integer extra;
    public Integer rank;
    public int length;
    public Integer level;
    public Category category;
    public Integer score;
    public Integer flags;
    public Tier4 primaryType;
    public Integer speed;
    public Integer health;
    public Integer slot;
    public Boolean visible;
    public Integer power;
    public Integer range;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other == null) {
            return false;
        } else if (StateRecord.class != other.getClass()) {
            return false;
        } else {
            StateRecord record = (StateRecord) other;
            // length is compared along with the decoded fields, so records decoded from different
            // byte counts differ even when their values match.
            return Integer.valueOf(this.length).equals(record.length) && Objects.equals(this.id, record.id) && Objects.equals(this.name, record.name) && Objects.equals(this.level, record.level) && Objects.equals(this.rank, record.rank) && Objects.equals(this.active, record.active) && Objects.equals(this.visible, record.visible) && Objects.equals(this.category, record.category) && Objects.equals(this.score, record.score) && Objects.equals(this.timestamp, record.timestamp) && Objects.equals(this.cost, record.cost) && Objects.equals(this.health, record.health) && Objects.equals(this.power, record.power) && Objects.equals(this.speed, record.speed) && Objects.equals(this.range, record.range) && Objects.equals(this.cooldown, record.cooldown) && Objects.equals(this.slot, record.slot) && Objects.equals(this.primaryType, record.primaryType) && Objects.equals(this.count2, record.count2) && Objects.equals(this.secondaryType, record.secondaryType) && Objects.equals(this.bonus, record.bonus) && Objects.equals(this.flags, record.flags) && Objects.equals(this.extra, record.extra);
        }
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.length, this.id, this.name, this.level, this.rank, this.active, this.visible, this.category, this.score, this.timestamp, this.cost, this.health, this.power, this.speed, this.range, this.cooldown, this.slot, this.primaryType, this.count2, this.secondaryType, this.bonus, this.flags, this.extra);
    }

    public static StateRecord read(BinaryReader reader) {
        StateRecord record = new StateRecord();
        // Whatever chunked mode the reader had on entry is set again in the finally block, so the
        // caller's mode holds after the read, including on failure.
        boolean chunked = reader.chunked;

        try {
            int start = reader.position;
            record.id = reader.readInt8();
            // The first byte becomes id and is also passed to readString, so the name's read
            // depends on that byte.
            record.name = reader.readString(record.id);
            record.level = reader.readInt16();
            record.rank = reader.readInt8();
            // Any non-zero 16-bit value counts as true; 0 is false.
            record.active = reader.readInt16() != 0;
            record.visible = reader.readInt16() != 0;
            // The category and both Tier4 fields come from fromIndex lookups on 16-bit indexes.
            record.category = Category.fromIndex(reader.readInt16());
            record.score = reader.readInt16();
            record.timestamp = reader.readInt24();
            record.cost = reader.readInt16();
            record.health = reader.readInt16();
            record.power = reader.readInt16();
            record.speed = reader.readInt16();
            record.range = reader.readInt16();
            record.cooldown = reader.readInt16();
            record.slot = reader.readInt8();
            record.primaryType = Tier4.fromIndex(reader.readInt16());
            record.count2 = reader.readInt16();
            record.secondaryType = Tier4.fromIndex(reader.readInt16());
            record.bonus = reader.readInt16();
            record.flags = reader.readInt8();
            record.extra = reader.readInt24();
            // Counts from the position on entry, so it includes the string as well as the
            // fixed-width fields.
            record.length = reader.position - start;
        } finally {
            reader.setChunkedMode(chunked);
        }

        return record;
    }
}

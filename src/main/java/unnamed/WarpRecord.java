/*
 * A warp packet written as the warp type byte, the x var-int, WarpData only when the type is 2,
 * and the y var-int. Each required null field throws MissingFieldException, and whatever was
 * written before the throw stays in the writer. id takes part in equals and hashCode but is never
 * written. Its category is CODE_2 and its field type CODE_18.
 */
package unnamed;

import j$.util.Objects;

public final class WarpRecord implements Packet {
    @Override
    public final void write(Writer writer) {
        // The chunked flag is restored in finally on every path, including all the throws below.
        boolean nested = writer.chunked;

        try {
            IntPair5 warp = this.warp;
            if (warp == null) {
                throw new MissingFieldException("");
            }

            // The type byte comes from warp.height, which also decides whether WarpData follows.
            writer.writeByte(warp.height);
            Integer value = this.x;
            if (value == null) {
                throw new MissingFieldException("");
            }

            writer.writeVarInt(value);
            warp = this.warp;
            // Only type 2 carries data; a null warpData there fails in getClass with a
            // NullPointerException.
            if (warp.height == 2) {
                WarpData warpData = this.warpData;
                Class dataClass = warpData.getClass();
                // The check needs the exact class, so a subclass of WarpData is rejected as well.
                if (!dataClass.equals(WarpData.class)) {
                    StringBuilder message = new StringBuilder("Expected warpTypeData to be type WarpTypeDataMapSwitch for warpType ");
                    message.append(this.warp);
                    message.append(". (Got ");
                    message.append(dataClass.getName());
                    message.append(")");
                    throw new MissingFieldException(message.toString());
                }

                WarpData.write(writer, warpData);
            }

            value = this.y;
            if (value == null) {
                throw new MissingFieldException("");
            }

            writer.writeVarInt(value);
        } finally {
            writer.chunked = nested;
        }
    }

    @Override
    public final Opcode getCategory() {
        return Opcode.CODE_2;
    }

    @Override
    public final boolean equals(Object other) {
        boolean result;
        if (this == other) {
            result = true;
        } else {
            match:
            {
                if (other != null) {
                    Class otherClass = other.getClass();
                    if (WarpRecord.class == otherClass) {
                        WarpRecord record = (WarpRecord) other;
                        if (Integer.valueOf(this.id).equals(record.id) && Objects.equals(this.warp, record.warp) && Objects.equals(this.x, record.x) && Objects.equals(this.warpData, record.warpData) && Objects.equals(this.y, record.y)) {
                            result = true;
                            break match;
                        }
                    }
                }

                result = false;
            }
        }

        return result;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.id, this.warp, this.x, this.warpData, this.y);
    }

    @Override
    public final FieldType getOpcode() {
        return FieldType.CODE_18;
    }

    public int id;

    public IntPair5 warp;

    public WarpData warpData;

    public Integer x;

    public Integer y;
}

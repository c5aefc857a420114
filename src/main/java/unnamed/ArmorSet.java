/*
 * Reads and writes a fixed-layout record of nine ids followed by three two-entry lists (ring,
 * armlet, bracer), fifteen values in total, every one with the 16-bit reader and writer calls.
 * read takes the values from a BinaryReader in declaration order and records in size how far the
 * reader advanced. write emits the same order to a Writer, checking each field for presence just
 * before it is written. Both put the stream's chunked flag back when they finish. equals and
 * hashCode include size, so a record built in code (size 0) never equals one read from a stream.
 */
package unnamed;

import j$.util.Objects;

import java.util.ArrayList;

public final class ArmorSet {
    public Integer headId;
    public Integer bodyId;
    public Integer legsId;
    public Integer feetId;
    public Integer handsId;
    public Integer neckId;
    public Integer waistId;
    public Integer earId;
    public Integer tailId;
    /**
     * Raw list meant to hold exactly two Integer values; write casts each element to Integer, so
     * any other element type fails there with ClassCastException.
     */
    public ArrayList ring;
    public ArrayList armlet;
    public ArrayList bracer;
    /**
     * Set only by read, from the difference in reader position; write neither reads nor updates
     * it.
     */
    public int size;

    /**
     * If any value fails to read, the exception leaves this method and no partial record is
     * returned, while the finally still restores the chunked mode.
     */
    public static ArmorSet read(BinaryReader reader) {
        ArmorSet dst = new ArmorSet();
        // Saved so the finally can restore the reader's mode even when a read throws.
        boolean prevLittleEndian = reader.chunked;
        try {
            // Start position for the size calculation: starting at 10 and ending at 40 gives size
            // 30.
            int initialIndex = reader.position;
            dst.headId = reader.readInt16();
            dst.bodyId = reader.readInt16();
            dst.legsId = reader.readInt16();
            dst.feetId = reader.readInt16();
            dst.handsId = reader.readInt16();
            dst.neckId = reader.readInt16();
            dst.waistId = reader.readInt16();
            dst.earId = reader.readInt16();
            dst.tailId = reader.readInt16();
            // Each list is created for exactly two entries, which is the count write insists on.
            dst.ring = new ArrayList(2);

            for (int i = 0; i < 2; ++i) {
                dst.ring.add(reader.readInt16());
            }

            dst.armlet = new ArrayList(2);

            for (int i = 0; i < 2; ++i) {
                dst.armlet.add(reader.readInt16());
            }

            dst.bracer = new ArrayList(2);

            for (int i = 0; i < 2; ++i) {
                dst.bracer.add(reader.readInt16());
            }

            dst.size = reader.position - initialIndex;
        } finally {
            reader.setChunkedMode(prevLittleEndian);
        }

        return dst;
    }

    /**
     * Every id field and all three lists are required. The first null or a list that does not hold
     * exactly two entries raises MissingFieldException.
     */
    public static void write(Writer writer, ArmorSet src) {
        // Saved for the finally. Values are written as soon as they are checked, so a missing
        // later field throws after earlier ids are already in the writer, leaving a partial record
        // there.
        boolean prevLittleEndian = writer.chunked;
        try {
            if (src.headId == null) {
                throw new MissingFieldException("");
            } else {
                writer.writeInt16(src.headId);
                if (src.bodyId == null) {
                    throw new MissingFieldException("");
                } else {
                    writer.writeInt16(src.bodyId);
                    if (src.legsId == null) {
                        throw new MissingFieldException("");
                    } else {
                        writer.writeInt16(src.legsId);
                        if (src.feetId == null) {
                            throw new MissingFieldException("");
                        } else {
                            writer.writeInt16(src.feetId);
                            if (src.handsId == null) {
                                throw new MissingFieldException("");
                            } else {
                                writer.writeInt16(src.handsId);
                                if (src.neckId == null) {
                                    throw new MissingFieldException("");
                                } else {
                                    writer.writeInt16(src.neckId);
                                    if (src.waistId == null) {
                                        throw new MissingFieldException("");
                                    } else {
                                        writer.writeInt16(src.waistId);
                                        if (src.earId == null) {
                                            throw new MissingFieldException("");
                                        } else {
                                            writer.writeInt16(src.earId);
                                            if (src.tailId == null) {
                                                throw new MissingFieldException("");
                                            } else {
                                                writer.writeInt16(src.tailId);
                                                if (src.ring == null) {
                                                    throw new MissingFieldException("");
                                                } else if (src.ring.size() != 2) {
                                                    throw new MissingFieldException("Expected ring.size() to be exactly 2, got " + src.ring.size() + ".");
                                                } else {
                                                    for (int i = 0; i < 2; ++i) {
                                                        writer.writeInt16((Integer) src.ring.get(i));
                                                    }
                                                    if (src.armlet == null) {
                                                        throw new MissingFieldException("");
                                                    } else if (src.armlet.size() != 2) {
                                                        throw new MissingFieldException("Expected armlet.size() to be exactly 2, got " + src.armlet.size() + ".");
                                                    } else {
                                                        for (int i = 0; i < 2; ++i) {
                                                            writer.writeInt16((Integer) src.armlet.get(i));
                                                        }
                                                        if (src.bracer == null) {
                                                            throw new MissingFieldException("");
                                                        } else if (src.bracer.size() != 2) {
                                                            throw new MissingFieldException("Expected bracer.size() to be exactly 2, got " + src.bracer.size() + ".");
                                                        } else {
                                                            for (int i = 0; i < 2; ++i) {
                                                                writer.writeInt16((Integer) src.bracer.get(i));
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } finally {
            writer.chunked = prevLittleEndian;
        }
    }

    /**
     * Same-class check, then size, then each field with null-safe equality; the lists compare
     * element by element in order.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o != null && ArmorSet.class == o.getClass()) {
            ArmorSet x = (ArmorSet) o;
            return Integer.valueOf(size).equals(x.size)
                && Objects.equals(headId, x.headId)
                && Objects.equals(bodyId, x.bodyId)
                && Objects.equals(legsId, x.legsId)
                && Objects.equals(feetId, x.feetId)
                && Objects.equals(handsId, x.handsId)
                && Objects.equals(neckId, x.neckId)
                && Objects.equals(waistId, x.waistId)
                && Objects.equals(earId, x.earId)
                && Objects.equals(tailId, x.tailId)
                && Objects.equals(ring, x.ring)
                && Objects.equals(armlet, x.armlet)
                && Objects.equals(bracer, x.bracer);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashes the same thirteen values that equals compares, so equal records get equal hashes.
        return Objects.hash(size, headId, bodyId, legsId, feetId, handsId, neckId, waistId, earId, tailId, ring, armlet, bracer);
    }
}

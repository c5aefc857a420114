/*
 * A packet holding an int and two nullable Integers, with INT_PAIR_3 as both its opcode and its
 * category. write serialises only the two Integers, while equality and hashing cover all three
 * fields.
 */
package unnamed;

import j$.util.Objects;

public final class IntPairMessage3 implements Packet {
    public int kindValue;
    public Integer firstValue;
    public Integer secondValue;

    @Override
    public FieldType getOpcode() {
        return FieldType.INT_PAIR_3;
    }

    @Override
    public Opcode getCategory() {
        return Opcode.INT_PAIR_3;
    }

    /**
     * firstValue is written as a value and secondValue as the last value. If secondValue is null,
     * firstValue has already been written when MissingFieldException is thrown. kindValue is never
     * written.
     */
    @Override
    public void write(Writer writer) {
        // writer.chunked is restored in finally, also when a missing field throws.
        boolean savedNested = writer.chunked;

        try {
            Integer first = firstValue;

            if (first == null) {
                throw new MissingFieldException("");
            }

            writer.writeValue(first);

            Integer second = secondValue;

            if (second == null) {
                throw new MissingFieldException("");
            }

            writer.writeLastValue(second);
        } finally {
            writer.chunked = savedNested;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null) {
            Class otherClass = o.getClass();

            if (IntPairMessage3.class == otherClass) {
                IntPairMessage3 packet = (IntPairMessage3) o;

                // Objects.equals treats two null Integers as equal, so two packets with the same
                // kindValue and both Integer fields unset compare equal.
                if (Integer.valueOf(kindValue).equals(packet.kindValue) && Objects.equals(firstValue, packet.firstValue) && Objects.equals(secondValue, packet.secondValue)) {
                    return true;
                }
            }

            return false;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return Objects.hash(kindValue, firstValue, secondValue);
    }
}

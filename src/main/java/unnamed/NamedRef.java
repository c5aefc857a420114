/*
 * A packet carrying a revision reference and a name, written as the revision's minor number
 * followed by the name string. ref and name are required, and write throws MissingFieldException
 * when either is null; the writer's chunked flag is restored either way. index is never written.
 * equals and hashCode use index and compare the whole ref, not only its minor number.
 */
package unnamed;

import j$.util.Objects;

public final class NamedRef implements Packet {
    public int index;
    public Revision ref;
    public String name;

    @Override
    public final FieldType getOpcode() {
        return FieldType.CODE_17;
    }

    @Override
    public final void write(Writer writer) {
        boolean previousChunkEnabled = writer.chunked;
        try {
            if (ref == null) throw new MissingFieldException("");
            writer.writeInt(ref.minor);
            if (name == null) throw new MissingFieldException("");
            writer.writeString(name);
        } finally {
            writer.chunked = previousChunkEnabled;
        }
    }

    @Override
    public final Opcode getCategory() {
        return Opcode.CODE_4;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null || getClass() != obj.getClass())
            return false;
        NamedRef other = (NamedRef) obj;
        return index == other.index && Objects.equals(ref, other.ref) && Objects.equals(name, other.name);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(index, ref, name);
    }
}

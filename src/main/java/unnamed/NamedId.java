/*
 * Encodes a named id as the id followed by the name, failing with MissingFieldException when
 * either is null. The writer's chunked flag is restored in finally whatever happens. index is
 * compared and hashed but not encoded.
 */
package unnamed;

import j$.util.Objects;

public final class NamedId implements Encodable, GuildReplyData {
    public int index;
    public Integer id;
    public String name;

    public static void encode(Writer out, NamedId message) {
        boolean previous = out.chunked;
        try {
            Integer id = message.id;
            if (id == null) {
                throw new MissingFieldException("");
            }
            out.writeInt(id);

            String name = message.name;
            if (name == null) {
                throw new MissingFieldException("");
            }
            // The name's byte form is whatever Writer.writeString produces; no length or content
            // checks happen here.
            out.writeString(name);
        } finally {
            out.chunked = previous;
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || o.getClass() != NamedId.class) {
            return false;
        } else {
            NamedId other = (NamedId) o;
            // index takes part in equality, so two messages with equal id and name but different
            // index are not equal.
            return Integer.valueOf(this.index).equals(other.index) &&
                    Objects.equals(this.id, other.id) &&
                    Objects.equals(this.name, other.name);
        }
    }

    @Override
    public final int hashCode() {
        return Objects.hash(Integer.valueOf(this.index), this.id, this.name);
    }
}

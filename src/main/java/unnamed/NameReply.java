package unnamed;

import j$.util.Objects;

/**
 * Data of a guild reply with code 7: the guild's name, the rest of the input as text. length is
 * the number of bytes it took when read; it is not written and not compared.
 */
public final class NameReply implements GuildReplyData {
    public String name;
    public int length;

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || NameReply.class != o.getClass()) return false;
        return Objects.equals(this.name, ((NameReply) o).name);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.name, NameReply.class.hashCode());
    }
}

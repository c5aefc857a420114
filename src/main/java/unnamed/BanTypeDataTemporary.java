package unnamed;

import j$.util.Objects;

/**
 * The data of a temporary ban: its duration, one byte on the wire. size is the number of bytes
 * read; it is not written.
 */
public final class BanTypeDataTemporary implements BanTypeData {
    public Integer duration;
    public int size;

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || BanTypeDataTemporary.class != o.getClass()) return false;
        BanTypeDataTemporary other = (BanTypeDataTemporary) o;
        return this.size == other.size && Objects.equals(this.duration, other.duration);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.duration, this.size);
    }
}

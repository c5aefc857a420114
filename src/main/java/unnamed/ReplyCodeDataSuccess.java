package unnamed;

import j$.util.Objects;

/**
 * The data of a ReplyPacket with the success code: one value, four bytes on the wire.
 */
public final class ReplyCodeDataSuccess {
    public Integer value;
    /** The number of bytes it took when read; not written and not compared. */
    public int length;

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || ReplyCodeDataSuccess.class != o.getClass()) return false;
        return Objects.equals(this.value, ((ReplyCodeDataSuccess) o).value);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.value);
    }
}

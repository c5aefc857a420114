package unnamed;

import j$.util.Objects;

/**
 * The kind of a message envelope: id is the value on the wire, 1 for a plain message and 2 for a
 * report; code is 2 and 3 for those, and 1 for any other id.
 */
public final class MessageType {
    public static final MessageType TYPE_1 = new MessageType(2, 1);
    public static final MessageType TYPE_2 = new MessageType(3, 2);

    public final int code;
    public final int id;

    public MessageType(int code, int id) {
        this.code = code;
        this.id = id;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || MessageType.class != other.getClass()) {
            return false;
        }
        MessageType that = (MessageType) other;
        return this.code == that.code && this.id == that.id;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.code, this.id);
    }

    @Override
    public final String toString() {
        return "MessageType(" + this.code + ", " + this.id + ")";
    }
}

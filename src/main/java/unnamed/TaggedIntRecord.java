/*
 * A value key of an int id and an Integer tag. Equality needs the exact class, an equal id and an
 * equal tag, where two null tags count as equal. hashCode hashes the same two fields.
 */
package unnamed;

import j$.util.Objects;

public final class TaggedIntRecord implements TagMarker {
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
                    if (TaggedIntRecord.class == otherClass) {
                        TaggedIntRecord record = (TaggedIntRecord) other;
                        // Boxing id lets equals compare the values; Objects.equals handles null
                        // tags.
                        if (Integer.valueOf(this.id).equals(record.id) && Objects.equals(this.tag, record.tag)) {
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
        return Objects.hash(this.id, this.tag);
    }

    public int id;

    public Integer tag;
}

/*
 * Mutable timestamp and value pair; toString gives, for example, 42=foo.
 */
package unnamed;

public final class KeyValueEntry {

    public long timestamp;
    public Object value;

    @Override
    public String toString() {
        return timestamp + "=" + value;
    }
}

package unnamed;

/**
 * A value in four bytes followed by a header block. byteLength is the number of bytes it took
 * when read.
 */
public final class HeaderedIntRecord {
    public Integer value;
    public RecordHeader header;
    public int byteLength;
}

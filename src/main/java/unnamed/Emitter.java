package unnamed;

/**
 * Sink for encoded values. writeFixed64 takes an int, like the other numeric writers.
 */
public interface Emitter {

    void writeTag(int value);

    void writeFixed32(int value);

    void writeFixed64(int value);

    void writeBlob(IntPairMessage2 message);

    void writeString(String value);

    void writeBool(int value);

    void writeRange(int first, int second);

    void writeEnum(int value);

    void writeEvent(CoordinateCache cache);

    void writeLabel(String value);

    void writeRecord(FiveSlotRecord record);

    void writeEnvelope(StatBlock2 block);

    void writePair(int first, int second);

    void writeSpan(int first, int second);
}

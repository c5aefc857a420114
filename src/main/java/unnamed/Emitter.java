package unnamed;

/**
 * Sink for encoded values. writeFixed64 takes an int, like the other numeric writers.
 */
public interface Emitter extends PlayerStatsListener {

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

    // The welcome handler tells the player's listeners through PlayerStatsListener: the name goes
    // where the replay in IndexedConsumer sends it, karma (PlayerStats2.flags) likewise; the title
    // has no listener method, as no setter of PlayerStats2 reports it.

    @Override
    default void onNameChanged(String name) {
        writeString(name);
    }

    @Override
    default void onTitleChanged(String title) {
    }

    @Override
    default void onKarmaChanged(int karma) {
        writeFixed32(karma);
    }
}

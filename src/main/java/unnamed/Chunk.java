package unnamed;

import java.util.TreeMap;

/**
 * The profile data of one dex file, as the profile installer reads it from the bundled baseline
 * profile and its metadata and writes it out again: the apk and dex names, the dex checksum and
 * id counts, the classes used at start-up (type ids) and the hot methods (method id to flags).
 */
public final class Chunk {
    public final String apkName;
    public final String dexName;
    public final long dexChecksum;
    public long typeIdCount;
    public final int hotMethodRegionSize;
    public final int numMethodIds;
    public int[] classes;
    public final TreeMap<Integer, Integer> methods;

    public Chunk(String apkName, String dexName, long dexChecksum, long typeIdCount,
            int hotMethodRegionSize, int numMethodIds, int[] classes, TreeMap<Integer, Integer> methods) {
        this.apkName = apkName;
        this.dexName = dexName;
        this.dexChecksum = dexChecksum;
        this.typeIdCount = typeIdCount;
        this.hotMethodRegionSize = hotMethodRegionSize;
        this.numMethodIds = numMethodIds;
        this.classes = classes;
        this.methods = methods;
    }
}

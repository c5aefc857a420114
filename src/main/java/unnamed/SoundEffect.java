/*
 * Maps numeric sound codes to file path patterns. fromCode scans all values in order and returns
 * null for an unknown code, so fromCode(50) gives GUITAR and fromCode(1) gives null.
 */
package unnamed;

public enum SoundEffect {
    HARP(49, "sfx/har%03d.wav"),
    GUITAR(50, "sfx/gui%03d.wav");

    public final int code;
    public final String sfxPath;

    SoundEffect(int code, String sfxPath) {
        this.code = code;
        this.sfxPath = sfxPath;
    }

    public static SoundEffect fromCode(int code) {
        for (SoundEffect sound : values()) {
            if (sound.code == code) {
                return sound;
            }
        }
        return null;
    }
}

package unnamed;

/**
 * Reads version strings.
 */
public final class Versions {
    /**
     * Parses "major.minor.patch". Anything else, including a missing part or a part that is no
     * number, throws NumberFormatException.
     */
    public static GameVersion parse(String text) {
        String[] parts = text.split("\\.");
        if (parts.length != 3) {
            throw new NumberFormatException("Not a version: " + text);
        }
        return new GameVersion(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2]));
    }
}

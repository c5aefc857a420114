package unnamed;

/**
 * A character's appearance; index picks the first dimension of a preview sheet's regions.
 */
public final class Appearance {
    public int index;

    public Appearance(int index) {
        this.index = index;
    }
}

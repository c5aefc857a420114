package unnamed;

/**
 * Told which entry, by index, was chosen.
 */
public interface Factory11 {
    void onSelected(int index);
}

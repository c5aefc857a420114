package unnamed;

/**
 * Told which entry of a menu was selected, by its index and id.
 */
public interface MenuEntry {
    void onSelected(int index, Integer id);
}

package unnamed;

/**
 * Told which entry of a trade partner's list was selected, by its index and value.
 */
public interface PartnerPanel {
    void onSelected(int index, Integer value);
}

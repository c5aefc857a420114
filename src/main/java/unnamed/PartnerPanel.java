package unnamed;

/**
 * Told the amount that the trade's amount dialog confirms: index is the item and value the
 * amount to offer.
 */
public interface PartnerPanel {
    void onSelected(int index, Integer value);
}

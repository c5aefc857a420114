package unnamed;

/**
 * Told when the player confirms a choice on a screen, e.g. a hair style (index) in a colour
 * (base) at the barber.
 */
public interface ScreenListener {
    void onBuyHairStyle(int index, int base);
}

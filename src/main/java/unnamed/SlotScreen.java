package unnamed;

/**
 * Which equipment slot screen is open; 0 while none is.
 */
public final class SlotScreen {
    public static int mode;
}

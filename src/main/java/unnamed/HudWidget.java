package unnamed;

/**
 * What kind of device the widgets run on: a touch device (Android), a device without a hardware
 * keyboard (iOS), or a Mac, whose shortcuts use the command key.
 */
public final class HudWidget {
    public static final boolean touchMode;
    public static final boolean headlessMode;
    public static final boolean scaleMode;

    static {
        String runtime = System.getProperty("java.runtime.name", "");
        String vendor = System.getProperty("java.vm.vendor", "");
        touchMode = runtime.contains("Android") || vendor.contains("Android");
        headlessMode = System.getProperty("os.name", "").startsWith("iOS");
        scaleMode = System.getProperty("os.name", "").startsWith("Mac");
    }
}

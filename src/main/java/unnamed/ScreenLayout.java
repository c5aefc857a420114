package unnamed;

/**
 * Layout callback of a screen's grid; the default one (ProfileInstallReporter) does nothing.
 */
public interface ScreenLayout {
}

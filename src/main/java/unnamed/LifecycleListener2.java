package unnamed;

/**
 * Registered on the launcher to follow the application's lifecycle. The launcher's renderer calls
 * these on the GL thread, before the game's own pause, resume and dispose.
 */
public interface LifecycleListener2 {
    void pause();

    void resume();

    void dispose();
}

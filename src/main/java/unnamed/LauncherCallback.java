package unnamed;

/**
 * A lifecycle listener registered on the launcher. Kind 1 belongs to the asset manager that a
 * ConstructorHandle of kind 6 builds: when the application ends, the manager and everything it
 * loaded are disposed. Loaded assets survive a pause, so pause and resume leave them alone.
 */
public final class LauncherCallback implements LifecycleListener2 {
    public final int kind;
    public final Object owner;

    public LauncherCallback(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void pause() {
    }

    @Override
    public final void resume() {
    }

    @Override
    public final void dispose() {
        final ConstructorHandle handle = (ConstructorHandle) this.owner;
        ((AssetManager2) handle.target).dispose();
    }
}

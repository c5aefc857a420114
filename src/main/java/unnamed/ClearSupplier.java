/*
 * Clears the app config's shared AtomicBoolean flag and returns Boolean.TRUE. Kind 0 only clears
 * the flag; any other kind first hides the connection-lost dialog if one exists.
 */
package unnamed;

public final class ClearSupplier implements ValueSupplier {
    public final ConnectionLostHandler owner;
    public final int kind;

    public ClearSupplier(ConnectionLostHandler de, int kind) {
        this.kind = kind;
        this.owner = de;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0: {
                ConnectionLostHandler x = owner;
                GameConfig cfg = x.app.config;
                AtomicBoolean flag = cfg.flag;
                flag.clear();
                break;
            }

            default: {
                ConnectionLostHandler x = owner;
                // The dialog may be null when none is showing; the flag is cleared either way.
                if (x.dialog != null) x.dialog.hide();

                GameConfig cfg = x.app.config;
                AtomicBoolean flag = cfg.flag;
                flag.clear();
                break;
            }
        }
        // The result is TRUE for every kind.
        return Boolean.TRUE;
    }
}

package unnamed;

/**
 * Holds the preferences store (a DataStore whose context is the SharedPreferences) for a holder
 * that keeps it in its own store slot.
 */
public final class PreferenceStore {
    public Object holder;
}

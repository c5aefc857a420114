package unnamed;

/**
 * The listener a dialog holds until a caller sets its own: a reported index changes nothing.
 */
public final class NoOpIndexListener implements IndexListener {
    @Override
    public final void onIndexChanged(final int index) {
    }
}

/*
 * Adds itself to the listeners of the ActionEventHandler service when constructed and removes
 * itself in dispose, so it stays registered until disposed.
 */
package unnamed;

public final class ListenerRegistration implements Disposable {

    public final TradePanel owner;

    public final ActionEventHandler registry;

    public ListenerRegistration(final AbstractScreen host, final TradePanel owner) {
        this.owner = owner;

        this.registry = (ActionEventHandler) host.getScreenManager().serviceLocator.get(ActionEventHandler.class);
        this.registry.listeners.add(this);
    }

    @Override
    public void dispose() {
        this.registry.listeners.remove(this);
    }

}

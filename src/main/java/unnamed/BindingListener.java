/*
 * Registers a screen and TradePanel pair with the BindingHub taken from the screen manager's
 * service locator; notifyChanged forwards to MathUtil.applyIndex on the owner with 28.
 */
package unnamed;

public final class BindingListener implements Disposable {

    public final AbstractScreen owner;
    public final TradePanel handler;
    public final BindingHub eventBus;

    /**
     * Registers with the game's BindingHub on construction; call unregister to stop receiving
     * callbacks.
     */
    public BindingListener(final AbstractScreen owner, final TradePanel handler) {
        this.owner = owner;
        this.handler = handler;
        this.eventBus = (BindingHub) owner.getScreenManager().serviceLocator.get(BindingHub.class);
        this.eventBus.listeners.add(this);
    }

    public final void dispose() {
        // Removes this instance from the hub's listener list, undoing the add done in the
        // constructor.
        eventBus.listeners.remove(this);
    }

    public final void notifyChanged() {
        MathUtil.applyIndex(owner, 28);
    }

}

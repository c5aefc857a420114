package unnamed;

public final class BindingListener implements Disposable {

    public final AbstractScreen owner;
    public final TradePanel handler;
    public final EventBus eventBus;

    /**
     * Registers with the owner's EventBus on construction; call unregister to stop receiving
     * callbacks.
     */
    public BindingListener(final AbstractScreen owner, final TradePanel handler) {
        this.owner = owner;
        this.handler = handler;
        this.eventBus = (EventBus) owner.getScreenManager().serviceLocator.get(EventBus.class);
        this.eventBus.dispatcher.addListener(this);
    }

    public final void dispose() {
        eventBus.dispatcher.removeListener(this);
    }

    public final void notifyChanged() {
        MathUtil.applyIndex(owner, 28);
    }

}

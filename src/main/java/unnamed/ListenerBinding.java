/*
 * Adds itself to the ListSizer cache from the screen manager's service locator on construction and
 * removes itself on dispose, so dispose must be called to drop that entry. Construction also sets
 * the screen's HairStyleScreen limits and points its listener at a CallbackBridge that wraps this
 * binding.
 */
package unnamed;

public final class ListenerBinding implements Disposable {
    public final AbstractScreen context;
    public final TradePanel listener;
    public final ListSizer eventBus;

    public ListenerBinding(AbstractScreen context, TradePanel listener) {
        this.context = context;
        this.listener = listener;
        eventBus = (ListSizer) context.getScreenManager().serviceLocator.get(ListSizer.class);
        eventBus.cache.add(this);
        HairStyleScreen hairScreen = context.disposables.get(HairStyleScreen.class);
        hairScreen.maxStyleIndex = 20;
        hairScreen.maxColorIndex = ListSizer.TAG;
        hairScreen.listener = new CallbackBridge(this);
    }

    @Override
    public final void dispose() {
        eventBus.cache.remove(this);
    }
}

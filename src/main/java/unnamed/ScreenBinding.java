/*
 * Registers itself in the EventPublisher service's cache and installs a CallbackBridge for itself
 * as presenter on the host's MarriageMenuScreen. dispose takes it out of the cache but leaves that
 * presenter in place.
 */
package unnamed;

public final class ScreenBinding implements Disposable {

    public final AbstractScreen host;
    public final TradePanel owner;

    public final EventPublisher registry;

    public ScreenBinding(final AbstractScreen host, final TradePanel owner) {
        this.host = host;
        this.owner = owner;

        this.registry = (EventPublisher) host.getScreenManager().serviceLocator.get(EventPublisher.class);
        this.registry.cache.add(this);

        // find must return a screen here, since presenter is assigned with no null check.
        host.screens.find(MarriageMenuScreen.class).presenter = new CallbackBridge(this);
    }

    @Override
    public void dispose() {
        this.registry.cache.remove(this);
    }

}

/*
 * Adds itself to the EventRegistry3 found through the owner's screen manager when built, keeping
 * the owner screen and TradePanel with it; dispose removes it from that registry again.
 */
package unnamed;

public final class ComponentBinding implements Disposable {
    public final AbstractScreen owner;
    public final EventRegistry3 service;
    public final TradePanel parent;

    public ComponentBinding(AbstractScreen worldObject, TradePanel parent) {
        owner = worldObject;
        service = (EventRegistry3) owner.getScreenManager().serviceLocator
            .get(EventRegistry3.class);
        service.registry.add(this);
        this.parent = parent;
    }

    @Override
    public final void dispose() {
        service.registry.remove(this);
    }
}

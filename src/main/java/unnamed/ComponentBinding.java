package unnamed;

/**
 * Registers itself with the host's EventRegistry3 when built. dispose must be called to unregister
 * it.
 */
public final class ComponentBinding implements Disposable {
    public final ComponentHost owner;
    public final EventRegistry3 service;
    public final ComponentOwner parent;

    public ComponentBinding(ComponentHost worldObject, ComponentOwner parent) {
        owner = worldObject;
        // The host context must already hold an EventRegistry3 resource.
        service = (EventRegistry3) owner.getContext().resources
            .get(EventRegistry3.class);
        service.registry.register(this);
        this.parent = parent;
    }

    @Override
    public final void dispose() {
        service.registry.unregister(this);
    }
}

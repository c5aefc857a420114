/*
 * Links the trade panel to the party UI. On construction it adds itself to the screen manager's
 * ActionBinder2 listeners and attaches an EventRouter2 mode 0 to the panel's game screen. Dispose
 * removes it from the binder's listeners.
 */
package unnamed;

public final class PartyListener2 implements Releasable {

    public final AbstractScreen context;
    public final TradePanel owner;
    public final ActionBinder2 binder;

    public PartyListener2(AbstractScreen context, TradePanel owner) {
        this.context = context;
        this.owner = owner;
        binder = (ActionBinder2) context.getScreenManager().serviceLocator.get(ActionBinder2.class);
        binder.listeners.add(this);
        owner.gameScreen.attach(new EventRouter2(this, 0));
    }

    @Override
    public void dispose() {
        binder.listeners.remove(this);
    }


}

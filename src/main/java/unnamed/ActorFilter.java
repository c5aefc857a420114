/*
 * Accepts an event only when it is not a ChatEvent and the screen's routeEvent, called with false,
 * returns true; chat events never reach routeEvent.
 */
package unnamed;

public final class ActorFilter implements ItemFilter {
    public final GameScreen4 gs;

    public ActorFilter(GameScreen4 gs) {
        this.gs = gs;
    }

    @Override
    public final boolean accepts(ResettableState event) {
        return !(event instanceof ChatEvent) && this.gs.routeEvent(event, false);
    }
}

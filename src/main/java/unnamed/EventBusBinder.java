/*
 * On construction, registers a listener for SubPacket messages on the bus, passing code 8 and
 * itself.
 */
package unnamed;

public final class EventBusBinder {
  public final GameContext bus;

  public EventBusBinder(GameContext bus) {
    this.bus = bus;
    ListenerOwner listener = new ListenerOwner(8, this);
    bus.registerHandler(SubPacket.class, listener);
  }
}

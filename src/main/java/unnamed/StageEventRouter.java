/*
 * On construction, registers one StageEventHandler for each of seven message classes, with codes 0
 * to 6 in registration order. It then creates the pool DataStore with 16.
 */
package unnamed;

public final class StageEventRouter {
  public final GameContext bus;
  public final DataStore pool;

  public StageEventRouter(GameContext bus) {
    this.bus = bus;
    bus.register(ListTagD.class, new StageEventHandler(this, 0));
    bus.register(DamageEntry.class, new StageEventHandler(this, 1));
    bus.register(ListRecord.class, new StageEventHandler(this, 2));
    bus.register(PacketEquipSet.class, new StageEventHandler(this, 3));
    bus.register(TextValue2.class, new StageEventHandler(this, 4));
    bus.register(MapDamageEntry.class, new StageEventHandler(this, 5));
    bus.register(FlaggedRecord.class, new StageEventHandler(this, 6));
    this.pool = new DataStore(16);
  }
}

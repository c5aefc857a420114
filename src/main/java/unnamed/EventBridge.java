/*
 * Links the game context to match resources. The constructor registers three handlers for
 * StatsRecord, DeselectEvent and IntPairElement, each bound to this bridge with its own index.
 * collect and consume send a packet holding the match status and the amount only when their check
 * passes. getStock reads the same counter that consume checks.
 */
package unnamed;

public final class EventBridge {
   public final GameContext engine;
   public final DataStore pool;

   public EventBridge(GameContext engine) {
      this.engine = engine;
      engine.registerHandler(StatsRecord.class, new DispatchConsumer3(this, 0));
      engine.registerHandler(DeselectEvent.class, new DispatchConsumer3(this, 1));
      engine.registerHandler(IntPairElement.class, new DispatchConsumer3(this, 2));
      this.pool = new DataStore(16);
   }

   public final void collect(int amount) {
      GameContext engine = this.engine;
      // Nothing is sent when the scheduler refuses the amount.
      if (engine.match.scheduler.tryAcquire(1, amount)) {
         int status = engine.match.status;
         IntPairPacket packet = new IntPairPacket();
         packet.value = status;
         packet.first = amount;
         engine.sendPacket(packet);
      }
   }

   public final int getStock() {
      return this.engine.match.counter.first;
   }

   public final void consume(int amount) {
      GameContext engine = this.engine;
      ServiceRegistry2 match = engine.match;
      // When the stock is below the amount nothing is sent; for example, stock 3 with amount 5
      // sends nothing. The counter itself is not lowered here.
      if (match.counter.first >= amount) {
         int status = match.status;
         IntPairPacket3 packet = new IntPairPacket3();
         packet.secondId = status;
         packet.firstId = amount;
         engine.sendPacket(packet);
      }

   }
}

/*
 * Deferred task that sends a RecordPacket built from the captured arguments plus the current clock
 * tick. It sends only if the session's selected entry exists and has status LOW, and after sending
 * it starts timerA with 120.
 */
package unnamed;

public final class SendRecordTask implements Runnable {
   public final SpellCastController owner;
   public final int index;
   public final ScaleStep item;
   public final int amount;
   public final int extra;

   public SendRecordTask(SpellCastController controller, int index, ScaleStep item, int amount, int extra) {
      this.owner = controller;
      this.index = index;
      this.item = item;
      this.amount = amount;
      this.extra = extra;
   }

   @Override
   public final void run() {
      GameContext main = this.owner.game;
      WorldSession session = main.match.events;
      GuildData localPlayer = session.getSelectedEntry();
      // With no selection or any other status, nothing is sent and the timer is left untouched.
      if (localPlayer != null && localPlayer.status == Tier3.LOW) {
         int currentTime = Clock.now().tick;

         RecordPacket packet = new RecordPacket();
         packet.first = index;
         packet.header = item;
         packet.second = currentTime;
         packet.third = extra;
         packet.fourth = amount;

         main.sendPacket(packet);
         main.match.stats.timerA.start(120);
      }
   }
}

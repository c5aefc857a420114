package unnamed;

public final class TileSelector2 {
   public final GameContext game;

   public TileSelector2(GameContext ctx) {
      this.game = ctx;
      this.game.registerHandler(IdRefValue.class, new DispatchConsumer4(15, this));
   }

   public final void onTileSelected(Tier rank) {
      GameContext ctx = this.game;
      WorldSession view = ctx.match.events;
      int targetId = view.selectedId;
      GuildData guildData = view.getEntry(targetId);
      // Acts only on a LOW entry of another rank while controls are unlocked and timerA allows it;
      // the view changes before the packet is sent.
      if (guildData != null && guildData.status == Tier3.LOW && guildData.rank != rank && !ctx.match.stats.frozen && ctx.match.stats.timerA.check(120)) {
         ctx.match.stats.limiter.reset();
         view.applyStyle(targetId, rank);
         BlockTagI packet = new BlockTagI();
         packet.child = rank;
         ctx.sendPacket(packet);
      }
   }
}

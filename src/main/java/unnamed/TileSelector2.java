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

   /**
    * One step of the player's character toward rank (the walk keys, KeyAction). Facing another
    * way it turns instead, as onTileSelected does. A step needs what a turn needs (the character
    * standing, not frozen, timerA free) and a free cell of the map: on it, no wall unless the
    * debug switch noWalls is on, and no character or npc. The character steps at once
    * (WorldSession.moveEntry, which its listeners animate) and the server is told (WalkRequest);
    * its answer, IdListsPacket, clears the pending count this raises.
    */
   public final void walk(Tier rank) {
      GameContext ctx = this.game;
      WorldSession view = ctx.match.events;
      int selfId = view.selectedId;
      GuildData self = view.getEntry(selfId);
      if (self == null || self.status != Tier3.LOW || ctx.match.stats.frozen) {
         return;
      }
      if (self.rank != rank) {
         this.onTileSelected(rank);
         return;
      }
      // The cell ahead: TIER_A down (y + 1), TIER_B left, TIER_C up, TIER_D right, the opposite of
      // the cell ProfileInstaller.shiftByDirection gives behind a character.
      int x = self.leaderInfo.first;
      int y = self.leaderInfo.second;
      switch (rank.index) {
         case 0:
            y++;
            break;
         case 1:
            x--;
            break;
         case 2:
            y--;
            break;
         case 3:
            x++;
            break;
         default:
            return;
      }
      BoardLayout board = view.layout;
      if (board == null || !board.contains(x, y)) {
         return;
      }
      if (!ctx.match.debug.noWalls && board.entityAt(x, y) == EntityKindCode.WALL) {
         return;
      }
      if (view.hasEntryAt(x, y) || view.hasPendingAt(x, y) || !ctx.match.stats.timerA.check(120)) {
         return;
      }
      PairPacket2 cell = new PairPacket2();
      cell.first = x;
      cell.second = y;
      view.moveEntry(selfId, rank, cell);
      WalkRequest packet = new WalkRequest();
      packet.direction = rank;
      packet.destination = cell;
      ctx.sendPacket(packet);
      ctx.match.stats.pending.count++;
   }
}

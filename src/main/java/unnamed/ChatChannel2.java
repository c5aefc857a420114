/*
 * Chat channels, each carrying a Color in channelId: DEFAULT uses plain black, and the rest
 * resolve an index through IdCache, with PRIVATE and PARTY passing the same index.
 */
package unnamed;

public enum ChatChannel2 {
   DEFAULT(Color.BLACK),
   PRIVATE(IdCache.forIndex(1379674623)),
   PARTY(IdCache.forIndex(1379674623)),
   GUILD(IdCache.forIndex(1513881855)),
   ADMIN(IdCache.forIndex(-928344321)),
   ANNOUNCE(IdCache.forIndex(-252655361)),
   SERVER(IdCache.forIndex(-422393601)),
   ERROR(IdCache.forIndex(2097810175));

   public final Color channelId;

   private ChatChannel2(Color channelId) {
      this.channelId = channelId;
   }
}

/*
 * Holds the GameContext it was constructed with and nothing else.
 */
package unnamed;

public final class ResourceHolder2 {
   public final GameContext source;

   public ResourceHolder2(GameContext source) {
      this.source = source;
   }
}

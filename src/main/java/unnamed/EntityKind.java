/*
 * Nine constants; ordinals follow declaration order, starting at UP.
 */
package unnamed;

public enum EntityKind {
   UP,
   LEFT,
   CORNER,
   WALL,
   CHARACTER,
   ENEMY_NPC,
   PLAYER,
   OBJECT,
   FRIENDLY_NPC;
}

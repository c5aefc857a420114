/*
 * Names twenty-five actions, from trading, banking and crafting to group membership, learning,
 * sleep and subscriptions.
 */
package unnamed;

public enum ActionType {
   BUY,
   SELL,
   DEPOSIT,
   WITHDRAW,
   CRAFT,
   UPGRADE,
   HAIR_STYLE,
   HAIR_DYE,
   OK,
   GROUP,
   PLAYER,
   SETTINGS,
   SHARED_BANK,
   JOIN,
   LEAVE,
   INFO,
   MODIFY_INFO,
   RANKING,
   REMOVE_MEMBER,
   DISBAND,
   LEARN,
   FORGET,
   SLEEP,
   SUBSCRIBE,
   UNSUBSCRIBE;
}

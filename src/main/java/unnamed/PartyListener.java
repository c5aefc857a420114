/*
 * Callbacks for party events; four of the six take a player name.
 */
package unnamed;

public interface PartyListener {
   void onReset();

   void onClose();

   void onInvite(String name);

   void onKick(String name);

   void onJoin(String name);

   void onLeave(String name);
}

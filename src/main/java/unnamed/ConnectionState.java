/*
 * Four connection lifecycle states, declared in the order unstarted, started, connected, closed.
 */
package unnamed;

public enum ConnectionState {
   UNSTARTED,
   STARTED,
   CONNECTED,
   CLOSED;
}

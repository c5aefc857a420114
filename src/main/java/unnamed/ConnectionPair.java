/*
 * Mutable pair of an ExtendedCell and a PaddedDrawable, both initially null.
 */
package unnamed;

public final class ConnectionPair {
   public ExtendedCell client;
   public PaddedDrawable server;
}

package unnamed;

/**
 * The one shared instance, made when the game context starts.
 */
public final class GlobalState {
   public static GlobalState instance;
}

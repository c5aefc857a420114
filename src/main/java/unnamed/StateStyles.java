package unnamed;

/**
 * Visual per objective state, registered in the skin for widgets that show states.
 */
public final class StateStyles {
   public AtlasRegistry states;
}

package unnamed;

/**
 * Visual per objective state, registered in the skin for widgets that show states.
 */
public final class StateStyles {
   /** The visual of each ObjectiveState. */
   public java.util.Map states;
}

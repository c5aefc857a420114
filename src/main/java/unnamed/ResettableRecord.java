package unnamed;

/**
 * Record with two optional strings that are cleared on {@link #reset()}.
 *
 * @see ResettableState
 */
public final class ResettableRecord extends ResettableState {

   public String title;

   public String tooltip;

   /**
    * Clears both fields after the parent's reset.
    */
   @Override
   public final void reset() {
      // The parent reset runs first, so both fields end null whatever it sets.
      super.reset();
      this.title   = null;
      this.tooltip = null;
   }
}

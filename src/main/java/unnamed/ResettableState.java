package unnamed;

public class ResettableState implements Resettable {
   public Bounds target;
   public Actor primary;
   public Actor secondary;
   public boolean flagA;
   public boolean flagB;
   public boolean flagC;

   /**
    * This sets the flags only; references are left untouched, unlike reset.
    */
   public final void setAllFlags() {
      this.flagC = this.flagB = this.flagA = true;
   }

   /**
    * Marks the event handled (flagA), as Actor.notify does for a listener that accepts it.
    */
   public final void markDirty() {
      this.flagA = true;
   }

   @Override
   public void reset() {
      this.flagA = this.flagB = this.flagC = false;
      this.secondary = null;
      this.primary = null;
      this.target = null;
   }
}

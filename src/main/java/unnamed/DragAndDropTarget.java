package unnamed;

/**
 * Drop target bound to a single actor. Subclasses decide acceptance and handle the drop.
 */
public abstract class DragAndDropTarget {
   public final Actor actor;

   /**
    * Rejects a null actor, and an actor that is the root of its stage.
    */
   public DragAndDropTarget(Actor actor) {
      if(actor == null) {
         throw new IllegalArgumentException("actor cannot be null.");
      } else {
         this.actor = actor;
         Bounds stage = actor.stage;
         if(stage != null && actor == stage.root) {
            throw new IllegalArgumentException("The stage root cannot be a drag and drop target.");
         }
      }
   }

   /**
    * Does nothing by default.
    */
   public void onDragCancel() {
   }

   public abstract boolean acceptDrag(DataStore payload, float x, float y);

   public abstract void drop(DataStore payload, float x, float y);
}

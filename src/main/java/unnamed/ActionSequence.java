/*
 * Runs child actions one after another, moving to the next child only once the current one reports
 * it has finished, and reporting completion after the last child.
 */
package unnamed;

public class ActionSequence extends CompositeAction {
   public int index;

   @Override
   public final boolean act(float delta) {
      int current = this.index;
      Array2 actions = this.children;
      if(current >= actions.size) {
         return true;
      }

      // The pool is cleared while the child runs and put back in the finally block on every exit
      // path.
      ObjectPool pool = this.pool;
      this.pool = null;

      try {
         if(!((BaseAction)actions.get(current)).act(delta)) {
            return false;
         }

         if(this.actor == null) {
            return true;
         }

         if(++this.index < actions.size) {
            return false;
         }
      } finally {
         this.pool = pool;
      }

      return true;
   }

   @Override
   public final void clearState() {
      super.clearState();
      this.index = 0;
   }
}

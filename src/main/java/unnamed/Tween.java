/*
 * The base for actions that run over a set duration. On each act it calls start once, adds the
 * time delta and passes apply the fraction of the duration used, giving exactly 1.0 on the final
 * step. It returns true once the duration is used up. clearState resets the elapsed time and both
 * flags so the same tween can run again.
 */
package unnamed;

public abstract class Tween extends BaseAction implements Timed {
   public float duration;
   public float elapsed;
   public boolean started;
   public boolean finished;

   @Override
   public final boolean act(float delta) {
      // Once finished, later calls return true straight away and never call apply again.
      if (this.finished) {
         return true;
      } else {
         // the pool is detached while acting and restored afterwards
         ObjectPool pool = this.pool;
         // The pool field is null while start and apply run, and the finally block puts it back
         // even if they throw.
         this.pool = null;

         try {
            if (!this.started) {
               this.start();
               this.started = true;
            }

            this.elapsed += delta;
            // With duration 2 and steps of 0.5, apply receives 0.25, 0.5, 0.75, then 1.0. A
            // duration of 0 or less finishes on the first call with apply(1).
            this.finished = this.elapsed >= this.duration;
            this.apply(this.finished ? 1.0F : this.elapsed / this.duration);
            return this.finished;
         } finally {
            this.pool = pool;
         }
      }
   }

   @Override
   public final void clearState() {
      this.elapsed = 0.0F;
      this.started = false;
      this.finished = false;
   }

   public void start() {
   }

   public abstract void apply(float percent);
}

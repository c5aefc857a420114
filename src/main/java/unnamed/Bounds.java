package unnamed;

/**
 * The stage: holds the root group of actors and the viewport they are drawn in, routes input
 * events to the actors under the pointer or to the focused ones, and acts and draws them.
 */
public class Bounds extends StreamUtil implements Disposable {
   public Bounds(Size size, Batch2 batch) {
   }

   public void dispose() {
   }
}

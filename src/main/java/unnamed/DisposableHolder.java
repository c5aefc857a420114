/*
 * Makes a Result usable as a Disposable. dispose forwards only to the wrapped Result and leaves
 * the regions map alone.
 */
package unnamed;

public final class DisposableHolder implements Disposable {
   public final Result wrapped;
   public final IntObjectMap regions;

   public DisposableHolder(Result wrapped) {
      this.wrapped = wrapped;
      this.regions = new IntObjectMap();
   }

   @Override
   public final void dispose() {
      this.wrapped.dispose();
   }
}

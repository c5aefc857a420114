package unnamed;

public final class DisposableHolder implements Disposable {
   public final Result wrapped;
   public final IntMap buffer;

   public DisposableHolder(Result wrapped) {
      this.wrapped = wrapped;
      this.buffer = new IntMap();
   }

   @Override
   public final void dispose() {
      this.wrapped.dispose();
   }
}

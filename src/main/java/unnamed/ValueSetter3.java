/*
 * Handler that forwards the received value, cast to Integer, to the presenter's confirmBuy (mode
 * 0) or confirmSell (any other mode) for its fixed key.
 */
package unnamed;

public final class ValueSetter3 implements Handler2 {
   public final ShopPresenter target;
   public final StatusRecord key;
   public final int mode;

   public ValueSetter3(ShopPresenter target, StatusRecord key, int mode) {
      this.mode = mode;
      this.target = target;
      this.key = key;
   }

   @Override
   public final void accept(Object value) {
      switch(this.mode) {
         case 0:
            // An argument that is not an Integer fails here with ClassCastException.
            this.target.confirmBuy(this.key, (Integer)value);
            break;
         default:
            this.target.confirmSell(this.key, (Integer)value);
      }

   }
}

/*
 * Forwards gesture and key input to an InvertedYViewport. Each pointer callback stores the raw
 * coordinates in touchPoint, then flips y by subtracting it from the viewport height before
 * passing integer coordinates on, so touchPoint ends up holding the flipped y. Key codes, typed
 * characters, scroll amounts and fling velocities are passed on unchanged.
 */
package unnamed;

public final class TouchInputAdapter extends ShapeListener {
   public final InvertedYViewport inputTarget;
   public final FloatPoint touchPoint;

   public TouchInputAdapter(InvertedYViewport inputTarget) {
      super(0);
      this.inputTarget = inputTarget;
      // A single point is reused for every event instead of being allocated on each call.
      this.touchPoint = new FloatPoint();
   }

   @Override
   public final boolean keyDown(ChatEvent event, int keyCode) {
      return this.inputTarget.handleBack(keyCode);
   }

   @Override
   public final boolean keyTyped(ChatEvent event, char character) {
      return this.inputTarget.keyTyped(character);
   }

   @Override
   public final boolean scrolled(int amount) {
      return this.inputTarget.keyUp(amount);
   }

   @Override
   public final boolean mouseMoved(float x, float y) {
      FloatPoint point = this.touchPoint;
      point.x = x;
      point.y = y;
      Bounds target = this.inputTarget;
      // Example: y 100 with a viewport height of 600 gives 500. Both coordinates are truncated by
      // the int cast, not rounded.
      return target.mouseMoved((int)x, (int)(point.y = target.viewport.height - y));
   }

   @Override
   public final boolean fling(ChatEvent event, float velocityX, float velocityY) {
      return this.inputTarget.scrolled(velocityX, velocityY);
   }

   @Override
   public final boolean touchDown(ChatEvent event, float x, float y, int pointer, int button) {
      FloatPoint point = this.touchPoint;
      point.x = x;
      point.y = y;
      Bounds target = this.inputTarget;
      return target.onPointerDown((int)x, (int)(point.y = target.viewport.height - y), pointer, button);
   }

   @Override
   public final void touchUp(ChatEvent event, float x, float y, int pointer) {
      FloatPoint point = this.touchPoint;
      point.x = x;
      point.y = y;
      Bounds target = this.inputTarget;
      target.onPointerMove((int)x, (int)(point.y = target.viewport.height - y), pointer);
   }

   @Override
   public final void tap(ChatEvent event, float x, float y, int pointer, int button) {
      FloatPoint point = this.touchPoint;
      point.x = x;
      point.y = y;
      Bounds target = this.inputTarget;
      target.onPointerEvent((int)x, (int)(point.y = target.viewport.height - y), pointer, button);
   }
}

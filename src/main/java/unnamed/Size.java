package unnamed;

/**
 * The stage's viewport: a world of width by height units, scaled onto the screen by the scaler
 * and centred there. update works out the screen rectangle the world is drawn into.
 */
public final class Size {
   public final ViewportScaler scaler;
   /** World size, in the units the actors use. */
   public float width;
   public float height;
   /** The screen rectangle, in pixels. */
   public int screenX;
   public int screenY;
   public int screenWidth;
   public int screenHeight;

   public Size(ViewportScaler scaler, float width, float height) {
      this.scaler = scaler;
      this.width = width;
      this.height = height;
   }

   /** Fits the world into a screen of that size; the rest of the screen is left as border. */
   public void update(int screenWidth, int screenHeight) {
      this.scaler.scaleTo(this.width, this.height, screenWidth, screenHeight);
      FloatPoint scaled = ViewportScaler.scratch;
      int viewportWidth = Math.round(scaled.x);
      int viewportHeight = Math.round(scaled.y);
      this.screenX = (screenWidth - viewportWidth) / 2;
      this.screenY = (screenHeight - viewportHeight) / 2;
      this.screenWidth = viewportWidth;
      this.screenHeight = viewportHeight;
   }

   /** Makes the screen rectangle the GL viewport, so drawing lands in it. */
   public void apply() {
      android.opengl.GLES20.glViewport(this.screenX, this.screenY, this.screenWidth, this.screenHeight);
   }
}

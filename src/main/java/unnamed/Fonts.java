package unnamed;

import com.badlogic.gdx.math.Matrix4;

/**
 * A screen's view: the rectangle of the window it is shown in, and the camera that maps that
 * rectangle onto the 640 by 480 units its stage works in. dirty is set whenever the stage has
 * stepped, so the screen knows it must be drawn again.
 */
public final class Fonts implements Disposable {
   /** Width of the view in units; its height is three quarters of it. */
   public static int size = 640;

   public final StageHolder holder;
   public final Viewport viewport = new Viewport();
   public final CameraState camera = new CameraState();
   public boolean dirty = true;
   public StatusAction listener;

   public Fonts(StageHolder holder) {
      this.holder = holder;
      ClientSettings settings = PixmapLoader.settings;
      this.resize(settings.width, settings.height);
   }

   /** The view takes the whole window, and the camera is set to match it. */
   public final void resize(int screenWidth, int screenHeight) {
      this.viewport.update(screenWidth, screenHeight);
      float halfWidth = size / 2.0F;
      float halfHeight = size * 3 / 8.0F;
      // The inverse of the view's projection: device coordinates -1 to 1 become 0 to 640 across
      // and 0 to 480 up.
      float[] m = this.camera.transform.val;
      for (int i = 0; i < 16; i++) m[i] = 0.0F;
      m[Matrix4.M00] = halfWidth;
      m[Matrix4.M11] = halfHeight;
      m[Matrix4.M22] = 1.0F;
      m[Matrix4.M03] = halfWidth;
      m[Matrix4.M13] = halfHeight;
      m[Matrix4.M33] = 1.0F;
      this.dirty = true;
   }

   @Override
   public final void dispose() {
      this.listener = null;
      this.dirty = false;
   }

   /** A rectangle of the window, in pixels, y up. */
   public static final class Viewport {
      public int x;
      public int y;
      public int width;
      public int height;

      public final void update(int screenWidth, int screenHeight) {
         this.x = 0;
         this.y = 0;
         this.width = screenWidth;
         this.height = screenHeight;
      }
   }
}

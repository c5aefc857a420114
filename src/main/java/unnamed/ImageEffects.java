package unnamed;

/**
 * Colour keying for the game's bitmaps: the pixels of one colour (black in most sheets) mark
 * the see-through parts.
 */
public final class ImageEffects {
   public static DataStore defaultStore;

   /**
    * Makes every pixel whose RGB equals the key fully transparent. An RGBA8888 image is changed
    * in place and returned; any other format is copied into a new RGBA8888 image first.
    */
   public static Image tint(Image image, Color key) {
      int keyRgb = Color.packRgba(key.red, key.green, key.blue, 1.0F) & 0xFFFFFF00;
      Image target = image;
      int width = image.getWidth();
      int height = image.getHeight();
      if (image.getFormat() != 7) {
         target = new Image(width, height, 7);
         target.setBlending(0);
         target.drawImage(image, 0, 0);
         target.setBlending(1);
      }
      // With blending on, writing a clear pixel would leave the old one showing.
      int blending = target.blending;
      target.setBlending(0);
      for (int y = 0; y < height; y++) {
         for (int x = 0; x < width; x++) {
            int pixel = target.getPixel(x, y);
            if ((pixel & 0xFFFFFF00) == keyRgb) target.setPixel(x, y, 0);
         }
      }
      target.setBlending(blending);
      return target;
   }
}

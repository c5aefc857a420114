package unnamed;

/**
 * The pixel source of a Canvas. getDataType gives 1 when the data comes as an Image from
 * consumePixmap and 2 when upload sends it to GL itself. usesPixmap tells whether the Image
 * handed out must be disposed after the upload.
 */
public interface Loader {
   int getWidth();

   int getHeight();

   int getPixelFormat();

   boolean isMipMap();

   int getDataType();

   boolean usesPixmap();

   void prepare();

   void upload(int target);

   boolean isPrepared();

   Image consumePixmap();

   boolean isManaged();
}

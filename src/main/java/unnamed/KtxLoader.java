package unnamed;

import android.opengl.GLES20;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.zip.InflaterInputStream;

/**
 * Texture data from a KTX file, for a 2D texture or a cube map. A .zktx file holds the
 * uncompressed size as an int and then the deflated KTX bytes. load reads the header, and
 * upload or bindTarget sends every mip level (and face) to GL.
 */
public final class KtxLoader implements Loader {
   public final AssetFile file;
   public final boolean useMipMaps;
   public ByteBuffer buffer;
   public int glType;
   public int glTypeSize;
   public int glFormat;
   public int glInternalFormat;
   public int glBaseInternalFormat;
   public int pixelWidth = -1;
   public int pixelHeight = -1;
   public int pixelDepth = -1;
   public int numberOfArrayElements;
   public int numberOfFaces;
   public int numberOfMipmapLevels;
   public int imagePos;

   public KtxLoader(AssetFile file, boolean useMipMaps) {
      this.file = file;
      this.useMipMaps = useMipMaps;
   }

   public final boolean isLoaded() {
      return this.buffer != null;
   }

   /** Reads the file and its header. */
   public final void load() {
      if (this.buffer != null) throw new GameException2("Already prepared", 0);
      if (this.file == null) throw new GameException2("Need a file to load from", 0);
      byte[] bytes;
      try {
         if (this.file.name().endsWith(".zktx")) {
            DataInputStream in = new DataInputStream(this.file.read());
            int size = in.readInt();
            InputStream inflater = new InflaterInputStream(in);
            ByteArrayOutputStream out = new ByteArrayOutputStream(size);
            byte[] chunk = new byte[10240];
            int read;
            while ((read = inflater.read(chunk)) > 0) out.write(chunk, 0, read);
            inflater.close();
            bytes = out.toByteArray();
         } else {
            bytes = this.file.readBytes();
         }
      } catch (IOException e) {
         throw new GameException2("Couldn't load zktx file '" + this.file + "'", e);
      }
      ByteBuffer buffer = ByteBuffer.wrap(bytes);
      if (buffer.get() != (byte)0xAB || buffer.get() != 0x4B || buffer.get() != 0x54 || buffer.get() != 0x58
         || buffer.get() != 0x20 || buffer.get() != 0x31 || buffer.get() != 0x31 || buffer.get() != (byte)0xBB
         || buffer.get() != 0x0D || buffer.get() != 0x0A || buffer.get() != 0x1A || buffer.get() != 0x0A) {
         throw new GameException2("Invalid KTX Header", 0);
      }
      int endian = buffer.getInt();
      if (endian != 0x04030201) {
         if (endian != 0x01020304) throw new GameException2("Invalid KTX Header", 0);
         buffer.order(buffer.order() == ByteOrder.BIG_ENDIAN ? ByteOrder.LITTLE_ENDIAN : ByteOrder.BIG_ENDIAN);
      }
      this.glType = buffer.getInt();
      this.glTypeSize = buffer.getInt();
      this.glFormat = buffer.getInt();
      this.glInternalFormat = buffer.getInt();
      this.glBaseInternalFormat = buffer.getInt();
      this.pixelWidth = buffer.getInt();
      this.pixelHeight = buffer.getInt();
      this.pixelDepth = buffer.getInt();
      this.numberOfArrayElements = buffer.getInt();
      this.numberOfFaces = buffer.getInt();
      this.numberOfMipmapLevels = buffer.getInt();
      if (this.numberOfMipmapLevels == 0) this.numberOfMipmapLevels = 1;
      int bytesOfKeyValueData = buffer.getInt();
      this.imagePos = buffer.position() + bytesOfKeyValueData;
      this.buffer = buffer;
   }

   /** Uploads to a 2D target (3553) or to the six faces of a cube map (34067). */
   public final void bindTarget(int target) {
      if (this.buffer == null) throw new GameException2("Call prepare() before calling consumeCompressedData()", 0);
      ByteBuffer buffer = this.buffer;
      int faceTarget = target;
      if (this.numberOfFaces == 6) {
         if (target != 34067) throw new GameException2("KTX file contains a cube map and needs the cube map target", 0);
         faceTarget = GLES20.GL_TEXTURE_CUBE_MAP_POSITIVE_X;
      }
      int[] alignment = new int[1];
      GLES20.glGetIntegerv(GLES20.GL_UNPACK_ALIGNMENT, alignment, 0);
      if (alignment[0] != 4) GLES20.glPixelStorei(GLES20.GL_UNPACK_ALIGNMENT, 4);
      int pos = this.imagePos;
      for (int level = 0; level < this.numberOfMipmapLevels; level++) {
         int width = Math.max(1, this.pixelWidth >> level);
         int height = Math.max(1, this.pixelHeight >> level);
         buffer.position(pos);
         int faceLodSize = buffer.getInt();
         int faceLodSizeRounded = (faceLodSize + 3) & ~3;
         pos += 4;
         for (int face = 0; face < this.numberOfFaces; face++) {
            buffer.position(pos);
            pos += faceLodSizeRounded;
            ByteBuffer data = buffer.slice();
            data.limit(faceLodSize);
            if (this.glType == 0) {
               GLES20.glCompressedTexImage2D(faceTarget + face, level, this.glInternalFormat, width, height, 0, faceLodSize, data);
            } else {
               GLES20.glTexImage2D(faceTarget + face, level, this.glInternalFormat, width, height, 0, this.glFormat, this.glType, data);
            }
         }
      }
      if (alignment[0] != 4) GLES20.glPixelStorei(GLES20.GL_UNPACK_ALIGNMENT, alignment[0]);
      if (this.useMipMaps && this.numberOfMipmapLevels == 1) GLES20.glGenerateMipmap(target);
      this.buffer = null;
   }

   @Override
   public int getWidth() {
      return this.pixelWidth;
   }

   @Override
   public int getHeight() {
      return this.pixelHeight;
   }

   @Override
   public int getPixelFormat() {
      return 7;
   }

   @Override
   public boolean isMipMap() {
      return this.useMipMaps;
   }

   @Override
   public int getDataType() {
      return 2;
   }

   @Override
   public boolean usesPixmap() {
      throw new GameException2("This TextureData implementation does not return a Pixmap", 0);
   }

   @Override
   public void prepare() {
      this.load();
   }

   @Override
   public void upload(int target) {
      this.bindTarget(target);
   }

   @Override
   public boolean isPrepared() {
      return this.buffer != null;
   }

   @Override
   public Image consumePixmap() {
      throw new GameException2("This TextureData implementation does not return a Pixmap", 0);
   }

   @Override
   public boolean isManaged() {
      return true;
   }
}

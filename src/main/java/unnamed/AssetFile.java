package unnamed;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.os.Environment;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;

/**
 * A file by path and kind: 1 class path, 2 the APK's assets (read through assets), 3 external
 * storage, 4 absolute, 5 the app's local files folder. Paths use forward slashes.
 */
public final class AssetFile {
   public static String localPath;
   public final AssetManager assets;
   public final File file;
   public final int type;

   public AssetFile(AssetManager assets, String fileName, int type) {
      this.assets = assets;
      this.file = new File(fileName.replace('\\', '/'));
      this.type = type;
   }

   public AssetFile(AssetManager assets, File file, int type) {
      this.assets = assets;
      this.file = file;
      this.type = type;
   }

   public static String localPath() {
      if (localPath == null) localPath = PixmapLoader.launcher.getFilesDir().getAbsolutePath() + "/";
      return localPath;
   }

   public final String path() {
      return this.file.getPath().replace('\\', '/');
   }

   public final String name() {
      return this.file.getName();
   }

   public final String extension() {
      String name = this.file.getName();
      int dot = name.lastIndexOf('.');
      return dot == -1 ? "" : name.substring(dot + 1);
   }

   public final String nameWithoutExtension() {
      String name = this.file.getName();
      int dot = name.lastIndexOf('.');
      return dot == -1 ? name : name.substring(0, dot);
   }

   /** The java.io.File this handle stands for on disk: external and local files are rooted. */
   public final File file() {
      if (this.type == 3) return new File(Environment.getExternalStorageDirectory(), this.file.getPath());
      if (this.type == 5) return new File(localPath(), this.file.getPath());
      return this.file;
   }

   public final InputStream read() {
      if (this.type == 1) {
         InputStream input = AssetFile.class.getResourceAsStream("/" + this.path());
         if (input == null) throw new GameException2("File not found: " + this.file + " (" + this.type + ")", 0);
         return input;
      }
      if (this.type == 2) {
         try {
            return this.assets.open(this.path());
         } catch (IOException e) {
            throw new GameException2("Error reading file: " + this.file + " (" + this.type + ")", e);
         }
      }
      try {
         return new FileInputStream(this.file());
      } catch (Exception e) {
         if (this.file().isDirectory()) throw new GameException2("Cannot open a stream to a directory: " + this.file + " (" + this.type + ")", e);
         throw new GameException2("Error reading file: " + this.file + " (" + this.type + ")", e);
      }
   }

   public final BufferedReader reader(int bufferSize) {
      return new BufferedReader(new InputStreamReader(this.read()), bufferSize);
   }

   public final Reader openReader() {
      return new InputStreamReader(this.read());
   }

   public final String readString() {
      StringBuilder output = new StringBuilder((int)Math.max(0L, this.length()));
      InputStreamReader reader = null;
      try {
         reader = new InputStreamReader(this.read());
         char[] buffer = new char[256];
         int length;
         while ((length = reader.read(buffer)) != -1) output.append(buffer, 0, length);
      } catch (IOException e) {
         throw new GameException2("Error reading layout file: " + this, e);
      } finally {
         AssetFile.closeQuietly(reader);
      }
      return output.toString();
   }

   public final byte[] readBytes() {
      InputStream input = this.read();
      try {
         ByteArrayOutputStream out = new ByteArrayOutputStream((int)Math.max(512L, this.length()));
         byte[] buffer = new byte[4096];
         int read;
         while ((read = input.read(buffer)) != -1) out.write(buffer, 0, read);
         return out.toByteArray();
      } catch (IOException e) {
         throw new GameException2("Error reading file: " + this, e);
      } finally {
         AssetFile.closeQuietly(input);
      }
   }

   public final OutputStream write(boolean append) {
      if (this.type == 1 || this.type == 2) throw new GameException2("Cannot write to an internal file: " + this.file, 0);
      File target = this.file();
      target.getParentFile().mkdirs();
      try {
         return new FileOutputStream(target, append);
      } catch (FileNotFoundException e) {
         throw new GameException2("Error writing file: " + this.file + " (" + this.type + ")", e);
      }
   }

   public final AssetFile[] list() {
      if (this.type == 2) {
         try {
            String[] names = this.assets.list(this.path());
            AssetFile[] handles = new AssetFile[names.length];
            for (int i = 0; i < names.length; i++) handles[i] = this.child(names[i]);
            return handles;
         } catch (IOException e) {
            throw new GameException2("Error listing children: " + this.file + " (" + this.type + ")", e);
         }
      }
      String[] names = this.file().list();
      if (names == null) return new AssetFile[0];
      AssetFile[] handles = new AssetFile[names.length];
      for (int i = 0; i < names.length; i++) handles[i] = this.child(names[i]);
      return handles;
   }

   public final boolean isDirectory() {
      if (this.type == 2) {
         try {
            return this.assets.list(this.path()).length > 0;
         } catch (IOException e) {
            return false;
         }
      }
      return this.file().isDirectory();
   }

   public final boolean exists() {
      if (this.type == 2) {
         try {
            this.assets.open(this.path()).close();
            return true;
         } catch (Exception e) {
            try {
               return this.assets.list(this.path()).length > 0;
            } catch (Exception e2) {
               return false;
            }
         }
      }
      if (this.type == 1) return AssetFile.class.getResource("/" + this.path()) != null;
      return this.file().exists();
   }

   // The name some callers use for exists.
   public final boolean isLoaded() {
      return exists();
   }

   // The name some callers use for exists.
   public final boolean isAvailable() {
      return exists();
   }

   public final long length() {
      if (this.type == 2) {
         AssetFileDescriptor descriptor = null;
         try {
            descriptor = this.assets.openFd(this.path());
            return descriptor.getLength();
         } catch (IOException e) {
            return 0L;
         } finally {
            if (descriptor != null) {
               try {
                  descriptor.close();
               } catch (IOException e) {
               }
            }
         }
      }
      return this.file().length();
   }

   public final boolean delete() {
      if (this.type == 1 || this.type == 2) throw new GameException2("Cannot delete an internal file: " + this.file, 0);
      return this.file().delete();
   }

   public final void mkdirs() {
      if (this.type == 1 || this.type == 2) throw new GameException2("Cannot mkdirs with an internal file: " + this.file, 0);
      this.file().mkdirs();
   }

   public final AssetFile child(String name) {
      return this.file.getPath().length() == 0 ? new AssetFile(this.assets, new File(name), this.type) : new AssetFile(this.assets, new File(this.file, name), this.type);
   }

   public final AssetFile sibling(String name) {
      if (this.file.getPath().length() == 0) throw new GameException2("Cannot get the sibling of the root.", 0);
      return new AssetFile(this.assets, new File(this.file.getParent(), name), this.type);
   }

   public final AssetFile parent() {
      File parent = this.file.getParentFile();
      if (parent == null) parent = this.type == 4 ? new File("/") : new File("");
      return new AssetFile(this.assets, parent, this.type);
   }

   public final AssetFile resolve(String name) {
      return this.child(name);
   }

   /**
    * Writes the bytes as the whole file, replacing what it held.
    */
   public final void setData(byte[] data) {
      OutputStream output = this.write(false);
      try {
         output.write(data);
      } catch (IOException e) {
         throw new GameException2("Error writing file: " + this.file + " (" + this.type + ")", e);
      } finally {
         try {
            output.close();
         } catch (IOException ignored) {
         }
      }
   }

   // The name some callers use for parent.
   public final AssetFile getLoader() {
      return this.parent();
   }

   // The name some callers use for child.
   public final AssetFile find(String name) {
      return this.child(name);
   }

   // The name some callers use for path.
   public final String getTexture() {
      return this.path();
   }

   public static void copyFile(AssetFile source, AssetFile dest) {
      InputStream input = null;
      OutputStream output = null;
      try {
         input = source.read();
         output = dest.write(false);
         byte[] buffer = new byte[4096];
         int read;
         while ((read = input.read(buffer)) != -1) output.write(buffer, 0, read);
      } catch (Exception e) {
         throw new GameException2("Error stream writing to file: " + dest.file + " (" + dest.type + ")", e);
      } finally {
         AssetFile.closeQuietly(input);
         AssetFile.closeQuietly(output);
      }
   }

   public static void copyDirectory(AssetFile source, AssetFile dest) {
      dest.mkdirs();
      AssetFile[] files = source.list();
      for (int i = 0; i < files.length; i++) {
         AssetFile srcFile = files[i];
         AssetFile destFile = dest.child(srcFile.name());
         if (srcFile.isDirectory()) {
            AssetFile.copyDirectory(srcFile, destFile);
         } else {
            AssetFile.copyFile(srcFile, destFile);
         }
      }
   }

   public static void closeQuietly(java.io.Closeable c) {
      if (c != null) {
         try {
            c.close();
         } catch (Throwable ignored) {
         }
      }
   }

   @Override
   public final boolean equals(Object obj) {
      if (!(obj instanceof AssetFile)) return false;
      AssetFile other = (AssetFile)obj;
      return this.type == other.type && this.path().equals(other.path());
   }

   @Override
   public final int hashCode() {
      return (37 + this.type) * 67 + this.path().hashCode();
   }

   @Override
   public final String toString() {
      return this.path();
   }
}

/*
 * Keeps two version numbers, a timestamp and a checksum as an immutable value. It saves and loads
 * them as a fixed 24-byte binary file: two big-endian ints, then two big-endian longs, in field
 * order.
 */
package unnamed;

import j$.util.Objects;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public final class FileStamp {
   public final int major, minor;
   public final long timestamp, checksum;

   public FileStamp(int major, int minor, long timestamp, long checksum) {
      this.major = major;
      this.minor = minor;
      this.timestamp = timestamp;
      this.checksum = checksum;
   }

   public static FileStamp read(File path) throws IOException {
      try (DataInputStream is = new DataInputStream(new FileInputStream(path))) {
         // Fields are read in the order write uses. A file shorter than 24 bytes throws
         // EOFException.
         return new FileStamp(is.readInt(), is.readInt(), is.readLong(), is.readLong());
      }
   }

   public final void write(File path) throws IOException {
      // The result of delete is ignored; the output stream then creates the file again.
      path.delete();
      try (DataOutputStream os = new DataOutputStream(new FileOutputStream(path))) {
         os.writeInt(major);
         os.writeInt(minor);
         os.writeLong(timestamp);
         os.writeLong(checksum);
      }
   }

   @Override
   public final boolean equals(Object obj) {
      if (this == obj) {
         return true;
      }
      if (obj == null || !(obj instanceof FileStamp)) {
         return false;
      }
      FileStamp o = (FileStamp) obj;
      return this.minor == o.minor && this.timestamp == o.timestamp && this.major == o.major && this.checksum == o.checksum;
   }

   @Override
   public final int hashCode() {
      // Hashes the same four fields that equals compares.
      return Objects.hash(minor, timestamp, major, checksum);
   }

}

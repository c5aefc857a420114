/*
 * Serializes a file type entry as a packet: write emits the fileType column as a small int, then
 * fileId as an int, then a payload whose encoding depends on that column. Columns 1 to 5 each
 * demand one exact FileTypeData class, and any other column writes no payload. The out.chunked
 * flag is saved before each write and restored afterwards, so the caller sees it unchanged even
 * when an exception escapes. Equality and hashing cover fileType, fileId and fileTypeData.
 */
package unnamed;

import j$.util.Objects;

public final class FileTypeEntry implements Packet {
  /**
   * Payload whose exact class must match the one the fileType column selects in write; for columns
   * 1 to 5 it must be non-null, because write calls its getClass.
   */
  public      FileTypeData      fileTypeData;
  public      Integer                                     fileId;
  public      GridPoint                                     fileType;

  @Override
  public final FieldType getOpcode() {
    return FieldType.FILE_TYPE_ENTRY;
  }

  @Override
  public final void write(Writer out) {
    // Restored in the outer finally, so a change to chunked by the nested writes, or an exception
    // thrown partway, leaves the caller's setting intact.
    final boolean previous = out.chunked;
    try {
      // Checked first, so when both fields are null the exception concerns fileType; when only
      // fileId is null, the column has already been written to out.
      if(fileType != null) {
        out.writeSmallInt(fileType.col);
      } else {
        throw new MissingFieldException("");
      }
      if(fileId != null) {
        out.writeInt(fileId);
      } else {
        throw new MissingFieldException("");
      }
      // The check uses getClass().equals rather than instanceof, so a subclass of the expected
      // payload type is rejected. Example: column 2 with a FileTypeDataEif writes its value as a
      // small int, while column 2 with a FileTypeDataEmf throws.
      switch (fileType.col) {
        case 1:
          // Column 1 is the only one whose payload goes out through writeInt; columns 2 to 5 use
          // writeSmallInt.
          if (fileTypeData.getClass().equals(FileTypeDataEmf.class)) {
            FileTypeDataEmf tmp = (FileTypeDataEmf) fileTypeData;
            boolean saved = out.chunked;
            try {
              out.writeInt(tmp.value);
            } finally {
              out.chunked = saved;
            }
          } else {
            throw new MissingFieldException("Expected fileTypeData to be type FileTypeDataEmf for fileType " + fileType + ". (Got " + fileTypeData.getClass().getName() + ")");
          }
        break;
        case 2:
          if (fileTypeData.getClass().equals(FileTypeDataEif.class)) {
            FileTypeDataEif tmp = (FileTypeDataEif) fileTypeData;
            boolean saved = out.chunked;
            try {
              out.writeSmallInt(tmp.value);
            } finally {
              out.chunked = saved;
            }
          } else {
            throw new MissingFieldException("Expected fileTypeData to be type FileTypeDataEif for fileType " + fileType + ". (Got " + fileTypeData.getClass().getName() + ")");
          }
        break;
        case 3:
          if (fileTypeData.getClass().equals(FileTypeDataEnf.class)) {
            FileTypeDataEnf tmp = (FileTypeDataEnf) fileTypeData;
            boolean saved = out.chunked;
            try {
              out.writeSmallInt(tmp.value);
            } finally {
              out.chunked = saved;
            }
          } else {
            throw new MissingFieldException("Expected fileTypeData to be type FileTypeDataEnf for fileType " + fileType + ". (Got " + fileTypeData.getClass().getName() + ")");
          }
        break;
        case 4:
          if (fileTypeData.getClass().equals(FileTypeDataEsf.class)) {
            FileTypeDataEsf tmp = (FileTypeDataEsf) fileTypeData;
            boolean saved = out.chunked;
            try {
              out.writeSmallInt(tmp.value);
            } finally {
              out.chunked = saved;
            }
          } else {
            throw new MissingFieldException("Expected fileTypeData to be type FileTypeDataEsf for fileType " + fileType + ". (Got " + fileTypeData.getClass().getName() + ")");
          }
        break;
        case 5:
          if (fileTypeData.getClass().equals(FileTypeDataEcf.class)) {
            FileTypeDataEcf tmp = (FileTypeDataEcf) fileTypeData;
            boolean saved = out.chunked;
            try {
              out.writeSmallInt(tmp.value);
            } finally {
              out.chunked = saved;
            }
          } else {
            throw new MissingFieldException("Expected fileTypeData to be type FileTypeDataEcf for fileType " + fileType + ". (Got " + fileTypeData.getClass().getName() + ")");
          }
        break;
      }
    } finally {
      out.chunked = previous;
    }
  }

  @Override
  public final Opcode getCategory() {
    return Opcode.FILE_TYPE_ENTRY;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    if (o == null) return false;
    // Requires exactly FileTypeEntry; the field comparisons below are null-safe for each of the
    // three fields.
    if (FileTypeEntry.class != o.getClass()) return false;
    FileTypeEntry other = (FileTypeEntry) o;
    return Integer.valueOf(0).equals(0) && Objects.equals(fileType, other.fileType) && Objects.equals(fileId, other.fileId) && Objects.equals(fileTypeData, other.fileTypeData);
  }

  @Override
  public final int hashCode() {
    // Hashes the same three fields that equals compares, plus a constant, so equal entries give
    // equal hashes.
    return Objects.hash(0, fileType, fileId, fileTypeData);
  }
}

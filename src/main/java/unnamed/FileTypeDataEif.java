package unnamed;

import j$.util.Objects;

/**
 * The data of a FileTypeEntry for its file type: the one value written after the file id.
 */
public final class FileTypeDataEif extends FileTypeData {
    public int value;

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || FileTypeDataEif.class != o.getClass()) return false;
        return this.value == ((FileTypeDataEif) o).value;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.value);
    }
}

/*
 * Reads and writes an entry made of an int type code, an extra int link only when the type's
 * height is 2, and a string name, with value equality over all four fields. Both directions
 * restore the stream's chunked mode in finally blocks, even when reading or writing fails.
 */
package unnamed;

import j$.util.Objects;

public final class TypedEntry {
	/**
	 * Bytes consumed when read, from the type code through the name; write never emits it, so a
	 * hand-built entry compares unequal to a read one unless this is set.
	 */
	public int length;
	public Dimension2i entryType;
	public EntryTypeDataLink entryTypeData; // only set for entry type 2
	public String name;

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || TypedEntry.class != o.getClass()) return false;
		TypedEntry typedEntry = (TypedEntry) o;
		return Objects.equals(length, typedEntry.length) && Objects.equals(entryType, typedEntry.entryType) && Objects.equals(entryTypeData, typedEntry.entryTypeData) && Objects.equals(name, typedEntry.name);
	}

	@Override
	public int hashCode() {
		return Objects.hash(length, entryType, this.entryTypeData, name);
	}

	public static TypedEntry read(final BinaryReader reader) {
		final TypedEntry entry = new TypedEntry();
		boolean insideStruct = reader.chunked;
		try {
			int start = reader.position;
			// Codes 1 and 2 reuse shared constants; any other code, such as 5, becomes a new
			// Dimension2i(1, 5).
			int typeValue = reader.readInt();
			Dimension2i entryType;
			if (typeValue == 1) {
				entryType = Dimension2i.ONE;
			} else if (typeValue == 2) {
				entryType = Dimension2i.TWO;
			} else {
				entryType = new Dimension2i(1, typeValue);
			}
			entry.entryType = entryType;
			if (entryType.height == 2) {
				EntryTypeDataLink link = new EntryTypeDataLink();
				boolean linkInsideStruct = reader.chunked;
				try {
					int linkStart = reader.position;
					link.value = reader.readInt();
					link.length = reader.position - linkStart;
				} finally {
					reader.setChunkedMode(linkInsideStruct);
				}
				entry.entryTypeData = link;
			}
			entry.name = reader.readRemainingString();
			// bytes consumed by this entry
			entry.length = reader.position - start;
		} finally {
			reader.setChunkedMode(insideStruct);
		}
		return entry;
	}


	/**
	 * Writes the entry type's height as the type code, then the link value when the height is 2,
	 * then the name. A null type, link value or name, or link data of another class, raises
	 * SerializationException.
	 */
	public static void write(final Writer writer, final TypedEntry value) {
		boolean insideStruct = writer.chunked;
		try {
			Dimension2i entryType = value.entryType;
			if (entryType == null) {
				throw new SerializationException("");
			}
			writer.writeInt(entryType.height);
			if (value.entryType.height == 2) {
				if (!value.entryTypeData.getClass().equals(EntryTypeDataLink.class)) {
					throw new SerializationException("Expected entryTypeData to be type EntryTypeDataLink for entryType " + value.entryType
							+ ". (Got " + value.entryTypeData.getClass().getName() + ")");
				}
				EntryTypeDataLink link = value.entryTypeData;
				boolean linkInsideStruct = writer.chunked;
				try {
					Integer linkValue = link.value;
					if (linkValue == null) {
						throw new SerializationException("");
					}
					writer.writeInt(linkValue);
				} finally {
					writer.chunked = linkInsideStruct;
				}
			}
			String name = value.name;
			if (name == null) {
				throw new SerializationException("");
			}
			writer.writeString(name);
		} finally {
			writer.chunked = insideStruct;
		}
	}
}

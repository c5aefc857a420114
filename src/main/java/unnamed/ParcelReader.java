/*
 * Walks a Parcel whose entries each hold a size int, a key int and a body, between startPosition
 * and endPosition. findKey scans forward one entry at a time and keeps the last key seen in
 * lastKey. startEntry writes a header for a new entry and patches the size of the entry started
 * before it. fork opens a nested reader at the parcel's current position, with a two-space longer
 * prefix and the same three caches.
 */
package unnamed;

import android.os.Parcel;
import android.util.SparseIntArray;

public final class ParcelReader extends ParcelBase {
	
	public final Parcel parcel;
	public final SparseIntArray sizeMap = new SparseIntArray();
	public final int startPosition;
	public int position;
	public final int endPosition;
	public final String prefix;
	public int currentMarker = -1;
	public int lastKey = -1;

	public ParcelReader(Parcel source) {
		this(source, source.dataPosition(), source.dataSize(), "", new ParcelCache(), new ParcelCache(), new ParcelCache());
	}
	
	public ParcelReader(Parcel source, int pos, int size, String prefix, ParcelCache keyCache, ParcelCache valueCache, ParcelCache entryCache) {
		super(keyCache, valueCache, entryCache);
		parcel = source;
		startPosition = pos;
		endPosition = size;
		position = pos;
		this.prefix = prefix;
	}

	@Override
	public final boolean findKey(int key) {
		while (position < endPosition) {
			if(lastKey == key) return true;
			// The scan stops once the last key seen sorts after the wanted key as decimal text.
			// For example, lastKey 3 stops a search for 20 because "3" > "20". The start value -1
			// sorts before any non-negative key.
			if(String.valueOf(lastKey).compareTo(String.valueOf(key)) > 0) {
				break;
			}
			parcel.setDataPosition(position);
			int size = parcel.readInt();
			lastKey = parcel.readInt();
			// Since position jumps by size, size covers the whole entry including its own header.
			position += size;
		}
		return lastKey == key;
	}

	@Override
	public final void startEntry(int key) {
		// Before a new header is written, the previous entry's placeholder size is overwritten
		// with the number of bytes from that header to the current position.
		if(currentMarker >= 0) {
			int pos0 = sizeMap.get(currentMarker);
			int pos1 = parcel.dataPosition();
			parcel.setDataPosition(pos0);
			parcel.writeInt(pos1 - pos0);
			parcel.setDataPosition(pos1);
		}
		currentMarker = key;
		sizeMap.put(key, parcel.dataPosition());
		// The 0 is a placeholder; the next startEntry replaces it with the real size.
		parcel.writeInt(0);
		parcel.writeInt(key);
	}

	@Override
	public final ParcelReader fork() {
		// The child ends at this reader's position once that has moved; otherwise it ends at
		// endPosition.
		return new ParcelReader(parcel, parcel.dataPosition(), position == startPosition ? endPosition : position, prefix + "  ", keyCache, valueCache, entryCache);
	}

}

/*
 * Reads and writes a fixed binary layout of fifteen int16 values: nine single slots, then two
 * rings, two armlets and two bracers, always in that order. readFrom builds a set and records how
 * far the reader moved. writeTo checks each field just before writing it, so it must keep the same
 * order as readFrom. Both methods save the stream's chunked flag and restore it in finally, even
 * when a read or write throws. equals and hashCode cover every field, including byteLength.
 */
package unnamed;

import j$.util.Objects;

import java.util.ArrayList;

public final class EquipmentSet2 {
	/**
	 * Set only by readFrom, as the change in reader.position. writeTo never uses it. Because it
	 * takes part in equals, a set built in code keeps 0 and differs from an otherwise identical
	 * set that was read.
	 */
	public int byteLength;

	public Integer headItem;

	public Integer bodyItem;

	public Integer legItem;

	public Integer feetItem;

	public Integer handItem;

	public Integer shoulderItem;

	public Integer backItem;

	public Integer faceItem;

	public Integer waistItem;

	/**
	 * Raw list whose elements are cast to Integer on write. writeTo accepts exactly two elements,
	 * matching the two that readFrom reads.
	 */
	public ArrayList rings;

	public ArrayList armlets;

	public ArrayList bracers;

	// The name some callers use for readFrom.
	public static EquipmentSet2 read(BinaryReader reader) {
		return readFrom(reader);
	}

	/**
	 * Fills the fields in wire order, and each list always gets exactly two entries. If a read
	 * throws, the exception propagates and no partial set is returned.
	 */
	public static EquipmentSet2 readFrom(BinaryReader reader) {
		EquipmentSet2 set = new EquipmentSet2();
		// Saved here so the finally block can put the reader back in the mode it arrived in.
		boolean wasChunked = reader.chunked;

		try {
			int startPos = reader.position;
			set.headItem = Integer.valueOf(reader.readInt16());
			set.bodyItem = Integer.valueOf(reader.readInt16());
			set.legItem = Integer.valueOf(reader.readInt16());
			set.feetItem = Integer.valueOf(reader.readInt16());
			set.handItem = Integer.valueOf(reader.readInt16());
			set.shoulderItem = Integer.valueOf(reader.readInt16());
			set.backItem = Integer.valueOf(reader.readInt16());
			set.faceItem = Integer.valueOf(reader.readInt16());
			set.waistItem = Integer.valueOf(reader.readInt16());
			set.rings = new ArrayList<>(2);

			for (int i = 0; i < 2; i++) {
				set.rings.add(Integer.valueOf(reader.readInt16()));
			}

			set.armlets = new ArrayList<>(2);

			for (int i = 0; i < 2; i++) {
				set.armlets.add(Integer.valueOf(reader.readInt16()));
			}

			set.bracers = new ArrayList<>(2);

			for (int i = 0; i < 2; i++) {
				set.bracers.add(Integer.valueOf(reader.readInt16()));
			}

			// Measured after all fifteen reads, so it spans the whole record.
			set.byteLength = reader.position - startPos;
			return set;
		} finally {
			reader.setChunkedMode(wasChunked);
		}
	}

	/**
	 * Throws MissingFieldException at the first null field or wrong-sized list. Fields before that
	 * point are already written, so a failure leaves partial output in the writer.
	 */
	public static void writeTo(Writer writer, EquipmentSet2 set) {
		{
			boolean mode = writer.chunked;

			try {
				if (set.headItem == null)
					throw new MissingFieldException("");

				writer.writeInt16(set.headItem);

				if (set.bodyItem == null)
					throw new MissingFieldException("");

				writer.writeInt16(set.bodyItem);

				if (set.legItem == null)
					throw new MissingFieldException("");

				writer.writeInt16(set.legItem);

				if (set.feetItem == null)
					throw new MissingFieldException("");

				writer.writeInt16(set.feetItem);

				if (set.handItem == null)
					throw new MissingFieldException("");

				writer.writeInt16(set.handItem);

				if (set.shoulderItem == null)
					throw new MissingFieldException("");

				writer.writeInt16(set.shoulderItem);

				if (set.backItem == null)
					throw new MissingFieldException("");

				writer.writeInt16(set.backItem);

				if (set.faceItem == null)
					throw new MissingFieldException("");

				writer.writeInt16(set.faceItem);

				if (set.waistItem == null)
					throw new MissingFieldException("");

				writer.writeInt16(set.waistItem);

				if (set.rings == null)
					throw new MissingFieldException("");

				// A list of any other size is rejected: an empty list or a three-element list both
				// throw before anything from the list is written.
				if (set.rings.size() != 2) {
					throw new MissingFieldException(
							"Expected ring.size() to be exactly 2, got " + set.rings.size() + ".");
				}

				for (int i = 0; i < 2; i++) {
					writer.writeInt16((Integer) set.rings.get(i));
				}

				if (set.armlets == null)
					throw new MissingFieldException("");

				if (set.armlets.size() != 2) {
					throw new MissingFieldException(
							"Expected armlet.size() to be exactly 2, got " + set.armlets.size() + ".");
				}

				for (int i = 0; i < 2; i++) {
					writer.writeInt16((Integer) set.armlets.get(i));
				}

				if (set.bracers == null)
					throw new MissingFieldException("");

				if (set.bracers.size() != 2) {
					throw new MissingFieldException(
							"Expected bracer.size() to be exactly 2, got " + set.bracers.size() + ".");
				}

				for (int i = 0; i < 2; i++) {
					writer.writeInt16((Integer) set.bracers.get(i));
				}
			} finally {
				// Restores the caller's chunked flag whether writing finished or threw.
				writer.chunked = mode;
			}

		}
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		} else if (other != null && this.getClass() == other.getClass()) {
			EquipmentSet2 o = (EquipmentSet2) other;
			// byteLength is compared first, then each slot and list with null-safe equality.
			return Integer.valueOf(this.byteLength).equals(Integer.valueOf(o.byteLength))
					&& Objects.equals(this.headItem, o.headItem) && Objects.equals(this.bodyItem, o.bodyItem)
					&& Objects.equals(this.legItem, o.legItem) && Objects.equals(this.feetItem, o.feetItem)
					&& Objects.equals(this.handItem, o.handItem)
					&& Objects.equals(this.shoulderItem, o.shoulderItem)
					&& Objects.equals(this.backItem, o.backItem) && Objects.equals(this.faceItem, o.faceItem)
					&& Objects.equals(this.waistItem, o.waistItem) && Objects.equals(this.rings, o.rings)
					&& Objects.equals(this.armlets, o.armlets) && Objects.equals(this.bracers, o.bracers);
		} else {
			return false;
		}
	}

	@Override
	public int hashCode() {
		// Hashes exactly the fields that equals compares, keeping the two consistent.
		return Objects.hash(Integer.valueOf(this.byteLength), this.headItem, this.bodyItem, this.legItem, this.feetItem,
				this.handItem, this.shoulderItem, this.backItem, this.faceItem, this.waistItem, this.rings, this.armlets,
				this.bracers);
	}
}

/*
 * Decodes a fixed-layout header from a BinaryReader in one pass: two 8-bit lengths, the two
 * strings they size, then a run of 8-, 16- and 24-bit fields. Several one-byte or three-byte codes
 * become shared constants of small value types, with a fresh instance for any other code. read
 * records in byteLength how far the reader's position moved and restores its chunked flag
 * afterwards. Every field except byteLength is boxed, so equals and hashCode compare them with
 * null-safe helpers.
 */
package unnamed;

import j$.util.Objects;

@SuppressWarnings("boxing")
public final class MapHeader {

	public Integer valueAa;

	public Integer valueBb;

	public Integer valueCc;

	public Integer valueDd;

	public Integer valueEe;

	public Integer valueFf;

	public Integer valueGg;

	/**
	 * Number of bytes consumed while reading this header.<br>
	 */
	public int byteLength;

	/**
	 * Length of {@link #nameA}.<br>
	 */
	public Integer ordinalA;

	/**
	 * Length of {@link #nameB}.<br>
	 */
	public Integer ordinalB;

	public String nameA;

	public String nameB;

	public Integer valueF;

	public Integer valueG;

	public Integer valueH;

	public Integer valueI;

	public Integer valueJ;

	/**
	 * Filled from a one-byte code in read; codes 0 and 1 give shared constants.
	 */
	public IndexPair3 typeK;

	/**
	 * Filled from a 24-bit code in read; codes 0 to 2 give shared constants.
	 */
	public VersionPair typeL;

	public Tier4 modeM;

	public Integer valueN;

	public Tier2 typeO;

	public ScaleTier typeP;

	public Integer valueQ;

	public Integer valueR;

	public Integer valueS;

	public Integer valueT;

	public Integer valueU;

	public Integer valueV;

	public Integer valueW;

	public Integer valueX;

	public Integer valueY;

	public Integer valueZ;

	/**
	 * Each read consumes the next value in wire order, so changing any read's width or order
	 * shifts every field after it.
	 */
	public static MapHeader read(final BinaryReader io) {
		final MapHeader e = new MapHeader();
		// Captured so the finally block can hand it back to setChunkedMode, even when a read
		// throws.
		final boolean prev = io.chunked;

		try {
			// Start position, used at the end to compute byteLength.
			final int p = io.position;
			e.ordinalA = io.readInt8();

			e.ordinalB = io.readInt8();

			// Both lengths come first on the wire, then both strings, so the two reads above must
			// stay before these.
			e.nameA = io.readString(e.ordinalA);
			e.nameB = io.readString(e.ordinalB);
			e.valueF = io.readInt16();
			e.valueG = io.readInt16();
			e.valueH = io.readInt16();
			e.valueI = io.readInt16();
			e.valueJ = io.readInt8();
			{
				final int __b = io.readInt8();
				// Codes 0 and 1 reuse shared constants; any other code, e.g. 5, becomes new
				// IndexPair3(1, 5).
				switch (__b) {
					case 0:
						e.typeK = IndexPair3.SLOT_2;

						break;
					case 1:
						e.typeK = IndexPair3.SLOT_3;

						break;
					default:
						e.typeK = new IndexPair3(1, __b);
				}
			}

			// One byte is consumed and its value dropped, keeping the following fields aligned.
			io.readInt8();
			{
				final int __b = io.readInt24();
				// Same pattern with a 24-bit code: 0 to 2 map to constants, e.g. 7 becomes new
				// VersionPair(1, 7).
				switch (__b) {
					case 0:
						e.typeL = VersionPair.TWO_ZERO;

						break;
					case 1:
						e.typeL = VersionPair.THREE_ONE;

						break;
					case 2:
						e.typeL = VersionPair.FOUR_TWO;

						break;
					default:
						e.typeL = new VersionPair(1, __b);
				}
			}

			e.modeM = Tier4.fromIndex(io.readInt8());

			e.valueN = io.readInt16();
			{
				final int __b = io.readInt8();
				switch (__b) {
					case 0:
						e.typeO = Tier2.TIER_TWO;

						break;
					case 1:
						e.typeO = Tier2.TIER_THREE;

						break;
					case 2:
						e.typeO = Tier2.TIER_FOUR;

						break;
					default:
						e.typeO = new Tier2(1, __b);
				}
			}

			{
				final int __b = io.readInt8();
				// Four shared constants here, for codes 0 to 3; other codes build a new
				// ScaleTier(1, code).
				switch (__b) {
					case 0:
						e.typeP = ScaleTier.TIER_2_0;

						break;
					case 1:
						e.typeP = ScaleTier.TIER_3_1;

						break;
					case 2:
						e.typeP = ScaleTier.TIER_4_2;

						break;
					case 3:
						e.typeP = ScaleTier.TIER_5_3;

						break;
					default:
						e.typeP = new ScaleTier(1, __b);
				}
			}

			e.valueQ = io.readInt8();

			// Another byte consumed and discarded to stay aligned.
			io.readInt8();

			e.valueR = io.readInt16();
			e.valueS = io.readInt16();
			e.valueT = io.readInt16();
			e.valueU = io.readInt16();
			e.valueV = io.readInt16();
			e.valueW = io.readInt16();
			e.valueX = io.readInt8();
			e.valueY = io.readInt16();
			e.valueZ = io.readInt16();
			e.valueAa = io.readInt8();

			e.valueBb = io.readInt16();

			e.valueCc = io.readInt16();

			e.valueDd = io.readInt16();

			e.valueEe = io.readInt16();

			e.valueFf = io.readInt16();

			e.valueGg = io.readInt16();

			// Covers both strings and every fixed field, including the two discarded bytes.
			e.byteLength = io.position - p;

		} finally {
			io.setChunkedMode(prev);
		}
		return e;
	}

	/**
	 * Compares byteLength along with every decoded field, so headers decoded from the same bytes
	 * are equal.
	 */
	@Override
	public final boolean equals(final Object o2) {
		return this == o2 || (o2 != null && getClass() == o2.getClass()) &&
																									byteLength == ((MapHeader) o2).byteLength &&
																									Objects.equals(ordinalA, ((MapHeader) o2).ordinalA) &&
																									Objects.equals(ordinalB, ((MapHeader) o2).ordinalB) &&
																									Objects.equals(nameA, ((MapHeader) o2).nameA) &&
																									Objects.equals(nameB, ((MapHeader) o2).nameB) &&
																									Objects.equals(valueF, ((MapHeader) o2).valueF) &&
																									Objects.equals(valueG, ((MapHeader) o2).valueG) &&
																									Objects.equals(valueH, ((MapHeader) o2).valueH) &&
																									Objects.equals(valueI, ((MapHeader) o2).valueI) &&
																									Objects.equals(valueJ, ((MapHeader) o2).valueJ) &&
																									Objects.equals(typeK, ((MapHeader) o2).typeK) &&
																									Objects.equals(typeL, ((MapHeader) o2).typeL) &&
																									Objects.equals(modeM, ((MapHeader) o2).modeM) &&
																									Objects.equals(valueN, ((MapHeader) o2).valueN) &&
																									Objects.equals(typeO, ((MapHeader) o2).typeO) &&
																									Objects.equals(typeP, ((MapHeader) o2).typeP) &&
																									Objects.equals(valueQ, ((MapHeader) o2).valueQ) &&
																									Objects.equals(valueR, ((MapHeader) o2).valueR) &&
																									Objects.equals(valueS, ((MapHeader) o2).valueS) &&
																									Objects.equals(valueT, ((MapHeader) o2).valueT) &&
																									Objects.equals(valueU, ((MapHeader) o2).valueU) &&
																									Objects.equals(valueV, ((MapHeader) o2).valueV) &&
																									Objects.equals(valueW, ((MapHeader) o2).valueW) &&
																									Objects.equals(valueX, ((MapHeader) o2).valueX) &&
																									Objects.equals(valueY, ((MapHeader) o2).valueY) &&
																									Objects.equals(valueZ, ((MapHeader) o2).valueZ) &&
																									Objects.equals(valueAa, ((MapHeader) o2).valueAa) &&
																									Objects.equals(valueBb, ((MapHeader) o2).valueBb) &&
																									Objects.equals(valueCc, ((MapHeader) o2).valueCc) &&
																									Objects.equals(valueDd, ((MapHeader) o2).valueDd) &&
																									Objects.equals(valueEe, ((MapHeader) o2).valueEe) &&
																									Objects.equals(valueFf, ((MapHeader) o2).valueFf) &&
																									Objects.equals(valueGg, ((MapHeader) o2).valueGg);
	}

	@Override
	public final int hashCode() {
		// Hashes the same fields equals compares, keeping the two consistent.
		return Objects.hash(byteLength, ordinalA, ordinalB, nameA, nameB, valueF, valueG, valueH, valueI, valueJ, typeK, typeL, modeM, valueN, typeO, typeP, valueQ, valueR, valueS, valueT, valueU, valueV, valueW, valueX, valueY, valueZ, valueAa, valueBb, valueCc, valueDd, valueEe, valueFf, valueGg);
	}
}

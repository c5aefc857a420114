package unnamed;

/**
 * Stable, adaptive merge sort over arrays whose elements implement {@link Comparable}.
 * Pending runs are merged pairwise; while one run keeps winning, the merge switches to galloping mode.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class MergeSorter {
	
	// The array being sorted; every run on the stack indexes into it, and ensureTempCapacity caps
	// the buffer by its length.
	public Object[] array;
	
	/**
	 * The number of consecutive wins of one run after which a merge switches to galloping mode.
	 * Smaller numbers indicate that the array is better suited for galloping,
	 * larger numbers indicate that it is better to simply use the standard merge routine.
	 * <p>This value is adjusted while merging.</p>
	 */
	public int minGallop = 7;
	
	/**
	 * The current size of the pending runs stack in {@link #runBase} and {@link #runLength}.
	 */
	public int stackSize = 0;
	/**
	 * The temporary buffer used while merging.
	 * The buffer size may increase as needed to accommodate larger runs.
	 *
	 * @see #peakTempSize
	 * @see #ensureTempCapacity(int)
	 */
	public Object[] tempBuffer = new Object[256];
	/**
	 * The largest temporary capacity requested so far.
	 */
	public int peakTempSize;
	
	/**
	 * Start index of each pending run.
	 */
	public final int[] runBase = new int[40];
	/**
	 * Length of each pending run.
	 */
	public final int[] runLength = new int[40];

	/**
	 * Returns the length of the run starting at {@code lo}; a strictly descending run is reversed in place.
	 *
	 * @param parts the array
	 * @param lo the index of the first element of the run
	 * @param until the index after the last element that may belong to the run
	 * @return the length of the run
	 */
	public static int countRunAndReverse(Object[] parts, int lo, int until) {
		// Requires lo < until. A descending run must be strictly descending, so reversing it never
		// reorders equal elements. For example, 5 3 3 1 stops after 5 3, which is reversed to 3 5,
		// and the length is 2.
		int runHi = lo + 1;
		// A single remaining element is a run of length 1.
		if (runHi == until) return 1;
		
		// find end of run, and reverse range if descending
		if (((Comparable)parts[runHi++]).compareTo(parts[lo]) < 0) { // Descending
			while (runHi < until && ((Comparable)parts[runHi]).compareTo(parts[runHi - 1]) < 0) {
				runHi++;
			}
			for (int left = lo, right = runHi - 1; left < right; right--, left++) {
				Object swap = parts[left];
				parts[left] = parts[right];
				parts[right] = swap;
			}
		} else { // Ascending
			while (runHi < until && ((Comparable)parts[runHi]).compareTo(parts[runHi - 1]) >= 0) {
				runHi++;
			}
		}
		return runHi - lo;
	}
	
	/**
	 * Locates the position at which to insert {@code key} into the sorted range
	 * {@code parts[from, from + skip)}; if the range contains elements equal to the key,
	 * the position of the leftmost one is returned.
	 *
	 * @param key the key to find in the array
	 * @param from the index of the first element of the range
	 * @param skip the length of the range
	 * @param until the offset within the range at which to begin the search
	 * @return the offset from {@code from} at which {@code key} belongs
	 * @see #gallopLeft(Comparable, Object[], int, int, int)
	 */
	public static int gallopRight(Comparable key, Object[] parts, int from, int skip, int until) {
		int ofs;
		int lastOfs;
		// until must lie in [0, skip); the probe offsets grow as 1, 3, 7, 15, ... from it until
		// the key is bracketed.
		int hint = from + until;
		
		if (key.compareTo(parts[hint]) > 0) {
			int maxOfs = skip - until;
			ofs = 1;
			int i = ofs;
			lastOfs = 0;
			while (i < maxOfs) {
				if (key.compareTo(parts[hint + ofs]) > 0) {
					i = (ofs << 1) + 1;
					// int overflow
					if (i <= 0) {
						i=maxOfs;
					}
					
					lastOfs = ofs;
					ofs = i;
				} else {
					i = maxOfs;
				}
			}
			
			// The last doubling may overshoot the range end; e.g. with maxOfs 5 the probes stop at
			// ofs 7, which is clamped to 5.
			if (ofs > maxOfs) {
				ofs = maxOfs;
			}
			
			lastOfs += until;
			ofs += until;
		} else {
			int maxOfs = until + 1;
			ofs = 1;
			int i = ofs;
			lastOfs = 0;
			while (i < maxOfs) {
				if (key.compareTo(parts[hint - ofs]) <= 0) {
					i = (ofs << 1) + 1;
					// int overflow
					if (i <= 0) {
						i=maxOfs;
					}
					
					lastOfs = ofs;
					ofs = i;
				} else {
					i = maxOfs;
				}
			}
			
			if (ofs > maxOfs) {
				ofs = maxOfs;
			}
			
			// Turn the leftward offsets back into offsets from from, swapped so that lastOfs stays
			// below ofs.
			i = lastOfs;
			lastOfs = until - ofs;
			ofs = until - i;
		}
		
		// The result lies in [lastOfs, ofs]; the search narrows it to the first offset whose
		// element is not less than the key.
		++lastOfs;
		
		// binary search between the last two gallop offsets
		while (true) {
			if (lastOfs < ofs) {
				int pos = lastOfs + (ofs - lastOfs) / 2;
				if (key.compareTo(parts[from + pos]) > 0) {
					lastOfs = pos + 1;
				} else {
					ofs = pos;
				}
				
				continue;
			}
			
			return ofs;
		}
	}
	
	/**
	 * Locates the position at which to insert {@code key} into the sorted range
	 * {@code parts[from, from + skip)}; if the range contains elements equal to the key,
	 * the position after the rightmost one is returned.
	 *
	 * @param key the key whose position is to be determined
	 * @param from the index of the first element of the range
	 * @param skip the length of the range
	 * @param until the offset within the range at which to begin the search;
	 *     the closer it is to the result, the faster this method will run
	 * @return the offset from {@code from} at which {@code key} belongs
	 */
	public static int gallopLeft(Comparable key, Object[] parts, int from, int skip, int until) {
		int ofs;
		int lastOfs;
		int hint = from + until;
		
		if (key.compareTo(parts[hint]) < 0) {
			int maxOfs = until + 1;
			ofs = 1;
			int i = ofs;
			lastOfs = 0;
			while (i < maxOfs) {
				if (key.compareTo(parts[hint - ofs]) < 0) {
					i = (ofs << 1) + 1;
					// int overflow
					if (i <= 0) {
						i=maxOfs;
					}
					
					lastOfs = ofs;
					ofs = i;
				} else {
					i = maxOfs;
				}
			}
			
			if (ofs > maxOfs) {
				ofs = maxOfs;
			}
			
			i = lastOfs;
			lastOfs = until - ofs;
			ofs = until - i;
		} else {
			int maxOfs = skip - until;
			ofs = 1;
			int i = ofs;
			lastOfs = 0;
			while (i < maxOfs) {
				if (key.compareTo(parts[hint + ofs]) >= 0) {
					i = (ofs << 1) + 1;
					// int overflow
					if (i <= 0) {
						i=maxOfs;
					}
					
					lastOfs = ofs;
					ofs = i;
				} else {
					i = maxOfs;
				}
			}
			
			if (ofs > maxOfs) {
				ofs = maxOfs;
			}
			
			lastOfs += until;
			ofs += until;
		}
		
		// The result lies in [lastOfs, ofs]; the search narrows it to the first offset whose
		// element is greater than the key, so equal elements stay left of the result.
		++lastOfs;
		
		// binary search between the last two gallop offsets
		while (true) {
			if (lastOfs < ofs) {
				int pos = lastOfs + (ofs - lastOfs) / 2;
				if (key.compareTo(parts[from + pos]) < 0) {
					ofs = pos;
				} else {
					lastOfs = pos + 1;
				}
				
				continue;
			}
			
			return ofs;
		}
	}
	
	/**
	 * Ensures that the {@link #tempBuffer} holds at least the specified number of elements.
	 * If it is too small, a new one is allocated, sized to the next power of two
	 * but at most half the length of {@link #array}.
	 *
	 * @param minCapacity the required minimum capacity for the temporary array
	 * @return the temporary buffer
	 */
	public final Object[] ensureTempCapacity(final int minCapacity) {
		// Recorded even when the buffer is already large enough.
		peakTempSize = Math.max(peakTempSize, minCapacity);
		if (tempBuffer.length < minCapacity) {
			int newSize = minCapacity;
			// Smearing the high bit right and adding one gives the next power of two above
			// minCapacity, e.g. 300 becomes 511 then 512, and 256 becomes 512.
			newSize |= newSize >> 1;
			newSize |= newSize >> 2;
			newSize |= newSize >> 4;
			newSize |= newSize >> 8;
			newSize |= newSize >> 16;
			
			newSize++;
			// For minCapacity above 2^30 the sum wraps negative, so the exact request is used
			// instead.
			if (newSize < 0) {
				newSize = minCapacity;
			} else {
				// The buffered run is the shorter of two runs inside array, so it never exceeds
				// half its length and this cap never falls below minCapacity.
				newSize = Math.min(newSize, (this.array.length >>> 1));
			}
			
			tempBuffer = new Object[newSize];
		}
		return tempBuffer;
	}
	
	/**
	 * Merges the two adjacent runs at stack indices {@code i} and {@code i + 1}.
	 *
	 * @param i the index in the stack of the first of the two runs to merge
	 */
	public final void mergeAt(final int i) {
		// take the bases of the runs - we're merging these
		int base1 = runBase[i];
		// Requires i to be stackSize - 2 or stackSize - 3, and the two runs to be adjacent, so
		// base1 + len1 == base2.
		int len1 = runLength[i];
		int base2 = runBase[i + 1];
		int len2 = runLength[i + 1];
		
		// merge length of two runs is equal to the sum of the run lengths
		// stored in the stack
		runLength[i] = len1 + len2;
		
		// if the merged pair lies below the top run, move the top run down one slot
		if (i == stackSize - 3) {
			runBase[i + 1] = runBase[i + 2];
			runLength[i + 1] = runLength[i + 2];
		}
		stackSize--;
		
		// skip any elements in run 1 that already precede the first element of run 2
		int k = gallopLeft((Comparable) array[base2], array, base1, len1, 0);

		// Run 1 elements equal to run 2's first element stay before it, which keeps the sort
		// stable.
		base1 += k;
		len1 -= k;
		if (len1 == 0) return;
		
		// skip any elements in run 2 that already follow the last element of run 1
		len2 = gallopRight((Comparable) array[base1 + len1 - 1], array, base2, len2, len2 - 1);
		// From here run 2 starts with the smallest element and run 1 ends with the largest. This
		// is why the first move takes from run 2 and why each merge direction stops with one
		// element of the other run left.
		if (len2 == 0) return;
		
		// merge remaining elements, buffering the shorter run
		if (len1 <= len2) {
			final Object[] array = this.array;
			final Object[] tempBuffer = this.ensureTempCapacity(len1);
			System.arraycopy(array, base1, tempBuffer, 0, len1);
			
			// index of the next element of run 1 in the buffer
			int cursor1 = 0;
			// index of the next element of run 2
			int cursor2 = base2;
			// index of the next slot to fill, moving from left to right
			int dest = base1;
			
			array[dest++] = array[cursor2++];
			
			if (--len2 == 0) {
				System.arraycopy(tempBuffer, cursor1, array, dest, len1);
				return;
			} else if (len1 == 1) {
				// copy the rest of run 2, then the single element left of run 1
				System.arraycopy(array, cursor2, array, dest, len2);
				array[dest + len2] = tempBuffer[cursor1];
				return;
			}
			int minGallop = this.minGallop;
			outer:
			while (true) {
				// consecutive wins of run 1 (cntO) and run 2 (cntR)
				int cntO = 0;
				int cntR = 0;
				
				// merge one element at a time until one run starts winning consistently
				do {
					// Run 2 wins only when strictly smaller, so ties take run 1's element first
					// and equal elements keep their order.
					if (((Comparable)array[cursor2]).compareTo(tempBuffer[cursor1]) < 0) {
						array[dest++] = array[cursor2++];
						cntR++;
						cntO = 0;
						if (--len2 == 0) break outer;
					} else {
						array[dest++] = tempBuffer[cursor1++];
						cntO++;
						cntR = 0;
						// Run 1's last element is the largest of the merge, so stopping with one
						// left lets it be placed last.
						if (--len1 == 1) break outer;
					}
				} while ((cntR | cntO) < minGallop);
				// galloping mode: move whole blocks while one run keeps winning
				do {
					cntO = gallopLeft((Comparable) array[cursor2], tempBuffer, cursor1, len1, 0);
					if (cntO != 0) {
						System.arraycopy(tempBuffer, cursor1, array, dest, cntO);
						dest += cntO;
						cursor1 += cntO;
						len1 -= cntO;
						if (len1 <= 1) {
							break outer;
						}
					}
					array[dest++] = array[cursor2++];
					if (--len2 == 0) break outer;
					
					cntR = gallopRight((Comparable) tempBuffer[cursor1], array, cursor2, len2, 0);
					if (cntR != 0) {
						System.arraycopy(array, cursor2, array, dest, cntR);
						dest += cntR;
						cursor2 += cntR;
						len2 -= cntR;
						if (len2 == 0) break outer;
					}
					array[dest++] = tempBuffer[cursor1++];
					if (--len1 == 1) break outer;
					minGallop--;
				} while (cntO >= 7 || cntR >= 7);
				if (minGallop < 0) minGallop = 0;
				// penalize leaving galloping mode
				minGallop += 2;
			} // end of "outer" loop
			
			// minGallop is stored as at least 1.
			this.minGallop = (minGallop < 1 ? 1 : minGallop);
			
			if (len1 == 1) {
				// move all of run 2, then the leftover element of run 1 behind it
				System.arraycopy(array, cursor2, array, dest, len2);
				array[dest + len2] = tempBuffer[cursor1];
			} else if (len1 == 0) {
				// Run 1's largest element can only run out early if compareTo is inconsistent.
				throw new IllegalArgumentException("Comparison method violates its general contract!");
			} else {
				System.arraycopy(tempBuffer, cursor1, array, dest, len1);
			}
			return;
		}
		
		final Object[] array = this.array;
		final Object[] tempBuffer = ensureTempCapacity(len2);
		System.arraycopy(array, base2, tempBuffer, 0, len2);
		// index of the last remaining element of run 1
		int cursor1 = base1 + len1 - 1;
		// index of the last remaining element of run 2 in the buffer
		int cursor2 = len2 - 1;
		// index of the next slot to fill, moving from right to left
		int dest = base2 + len2 - 1;
		
		array[dest--] = array[cursor1--];
		if (--len1 == 0) {
			System.arraycopy(tempBuffer, 0, array, dest - (len2 - 1), len2);
			return;
		}
		
		// a single element left in run 2: shift run 1 right and put it in front
		if (len2 == 1) {
			dest -= len1;
			cursor1 -= len1;
			System.arraycopy(array, cursor1 + 1, array, dest + 1, len1);
			array[dest] = tempBuffer[cursor2];
			return;
		}
		
		int minGallop = this.minGallop;
		outer:
		do {
			// consecutive wins of run 1 (cntO) and run 2 (cntR)
			int cntO = 0;
			int cntR = 0;
			
			do {
				// Ties go to run 2 here, written at the right end, so equal elements keep their
				// order when merging backwards.
				if (((Comparable)tempBuffer[cursor2]).compareTo(array[cursor1]) < 0) {
					array[dest--] = array[cursor1--];
					cntO++;
					cntR = 0;
					if (--len1 == 0) {
						break outer;
					}
				} else {
					array[dest--] = tempBuffer[cursor2--];
					cntR++;
					cntO = 0;
					// Run 2's first element is the smallest of the merge, so the loop stops with
					// it still buffered and it is placed last, at the front.
					if (--len2 == 1) {
						break outer;
					}
				}
			} while ((cntO | cntR) < minGallop);
			
			do {
				// cntO counts the run 1 elements greater than the current run 2 element; they move
				// right in one block.
				cntO = len1 - gallopLeft((Comparable) tempBuffer[cursor2], array, base1, len1, len1 - 1);
				
				if (cntO != 0) {
					dest -= cntO;
					cursor1 -= cntO;
					len1 -= cntO;
					System.arraycopy(array, cursor1 + 1, array, dest + 1, cntO);
					if (len1 == 0) break outer;
				}
				
				array[dest--] = tempBuffer[cursor2--];
				
				if (--len2 == 1) break outer;
				
				// cntR counts the buffered run 2 elements not less than run 1's current element.
				cntR = len2 - gallopRight((Comparable) array[cursor1], tempBuffer, 0, len2, len2 - 1);
				
				if (cntR != 0) {
					dest -= cntR;
					cursor2 -= cntR;
					len2 -= cntR;
					System.arraycopy(tempBuffer, cursor2 + 1, array, dest + 1, cntR);
					
					if (len2 <= 1) {
						break outer;
					}
				}
				array[dest--] = array[cursor1--];
				
				if (--len1 == 0) break outer;
				minGallop--;
			} while (cntO >= 7 || cntR >= 7);
			if (minGallop < 0) minGallop = 0;
			// penalize leaving galloping mode
			minGallop += 2;
		} while (true); // end of "outer" loop
		
		this.minGallop = (minGallop < 1 ? 1 : minGallop);
		
		if (len2 == 1) {
			dest -= len1;
			cursor1 -= len1;
			// copy all remaining of run1
			System.arraycopy(array, cursor1 + 1, array, dest + 1, len1);
			// place the leftover element of run 2 in front of it
			array[dest] = tempBuffer[cursor2];
		} else if (len2 == 0) {
			throw new IllegalArgumentException("Comparison method violates its general contract!");
		} else {
			System.arraycopy(tempBuffer, 0, array, dest - (len2 - 1), len2);
		}
	}
	
	/**
	 * Sorts {@code array[from, until)} using a binary insertion sort,
	 * assuming {@code array[from, start)} is already sorted.
	 */
	public static void binaryInsertionSort(final Object[] array, int from, int until, int start) {
		// With nothing known to be sorted, the first element alone is a sorted prefix.
		if (start == from) {
			start++;
		}
		for (; start < until; start++) {
			final Comparable e = (Comparable)array[start];
			
			int left = from;
			int right = start;
			
			// binary search for the insertion point of e within the sorted prefix
			while (left < right) {
				int mid = (left + right) >>> 1;
				if (e.compareTo(array[mid]) < 0) {
					right = mid;
				} else {
					// Equal elements send the search right, so e lands after its equals and the
					// sort stays stable.
					left = mid + 1;
				}
			}
			
			// shift the elements between the insertion point and start one slot to the right
			int n = (start - left);
			// Shifts of one or two slots are done by hand; larger ones, and zero, go through
			// System.arraycopy.
			switch (n) {
				case 2:
					array[left + 2] = array[left + 1];
					array[left + 1] = array[left];
					break;
				case 1:
					array[left + 1] = array[left];
					break;
				default:
					System.arraycopy(array, left, array, left + 1, n);
			}
			array[left] = e;
		}
	}
}

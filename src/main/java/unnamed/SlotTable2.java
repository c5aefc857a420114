/*
 * Keeps 32 numbered positions, each holding a positive slot key or 0 when free, beside a map from
 * slot key to a Span2 whose start is the slot and whose end is its member. put, moveKey and clear
 * change positions and report each changed position to the SlotListeners with its span, or with
 * EMPTY once it is vacated.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

@java.lang.SuppressWarnings("unchecked")
public final class SlotTable2 implements Iterable<Span2> {
	/**
	 * Span with start and end 0, sent to listeners for a position that has no span.
	 */
	public static final Span2 EMPTY;
	/**
	 * Position table; 0 marks a free entry, and put ignores slots below 1.
	 */
	public final int[] keys = new int[32];
	public final IntObjectMap map = new IntObjectMap(32, 0);
	public final DataStore listeners = new DataStore(new ListenerOwner(13, this));

	static {
		Span2 empty = new Span2();
		empty.end = empty.start = 0;
		EMPTY = empty;
	}

	/**
	 * Swaps slot from into position to, then notifies listeners twice: first with from's span at
	 * to, then with the displaced key's span at from's old position, which is EMPTY if that
	 * position was free. Does nothing if from has no span, if to is outside 0..31, or if from
	 * holds no position.
	 */
	public void moveKey(final int from, final int to) {
		if (map.containsKey(from) && to >= 0 && to < 32) {
			int fromIndex = Integer.MAX_VALUE;
			for (int i = 0; i < 32; i++) {
				if (keys[i] == from) {
					fromIndex = i;
					break;
				}
			}
			if (fromIndex == Integer.MAX_VALUE) {
				return;
			}
			// swap the moved key with whatever occupied the target position
			int displaced = keys[to];
			keys[to] = from;
			keys[fromIndex] = displaced;
			ObjectMapIterator it = ((ListenerSet) listeners.store).iterator();
			while (it.hasNext()) {
				((SlotListener) it.next()).onSlotChanged((Span2) map.getOrDefault(from, EMPTY), to);
			}
			ObjectMapIterator it2 = ((ListenerSet) listeners.store).iterator();
			while (it2.hasNext()) {
				((SlotListener) it2.next()).onSlotChanged((Span2) map.getOrDefault(displaced, EMPTY), fromIndex);
			}
		}
	}

	/**
	 * Sets a slot's member, creating its span on first use, then places the slot at its existing
	 * position or else at the lowest free one. Example: keys[2]==0 and keys[7]==slot gives
	 * position 7. With no match and no free entry, the span is still stored but no position is
	 * taken or reported.
	 */
	public void put(final int slot, final int member) {
		if (slot > 0) {
			Span2 ref;
			if (map.containsKey(slot)) {
				ref = (Span2) map.get(slot);
			} else {
				ref = new Span2();
				ref.start = slot;
				map.put(slot, ref);
			}
			ref.end = member;
			// listeners are only walked, not notified, here
			ObjectMapIterator it = ((ListenerSet) listeners.store).iterator();
			while (it.hasNext()) {
				it.next();
			}
			// find the slot's position, or else the first free one
			int idx = 0;
			int firstFree = Integer.MAX_VALUE;
			while (true) {
				if (idx >= 32) {
					idx = firstFree;
					break;
				}
				if (firstFree == Integer.MAX_VALUE && keys[idx] == 0) {
					firstFree = idx;
				}
				if (keys[idx] == slot) {
					break;
				}
				idx++;
			}
			if (idx != Integer.MAX_VALUE) {
				keys[idx] = slot;
				ObjectMapIterator it2 = ((ListenerSet) listeners.store).iterator();
				while (it2.hasNext()) {
					((SlotListener) it2.next()).onSlotChanged(ref, idx);
				}
			}
		}
	}

	public void clear() {
		if (map.size != 0) {
			// collect the keys before clearing
			if (map.keySetView == null) {
				map.keySetView = new ArrayIterator(map);
				map.keySetAltView = new ArrayIterator(map);
			}
			ArrayIterator keysIterator;
			// The two views alternate, so the view that is already marked ready is left alone and
			// the other one is reset and used.
			if (!map.keySetView.ready) {
				map.keySetView.reset();
				keysIterator = map.keySetView;
				keysIterator.ready = true;
				map.keySetAltView.ready = false;
			} else {
				map.keySetAltView.reset();
				keysIterator = map.keySetAltView;
				keysIterator.ready = true;
				map.keySetView.ready = false;
			}
			IntObjectMap owner = (IntObjectMap) keysIterator.source;
			IntArray contents = new IntArray(owner.size, 0);
			while (keysIterator.hasNext) {
				if (!keysIterator.hasNext) {
					throw new NoSuchElementException();
				}
				if (!keysIterator.ready) {
					throw new GameException2("#iterator() cannot be used nested.", 0);
				}
				int index = keysIterator.index;
				int key = index == -1 ? 0 : owner.keys[index];
				keysIterator.current = index;
				keysIterator.advance();
				contents.add(key);
			}
			// clear members
			map.clear();
			for (int i = 0; i < contents.size; i++) {
				contents.get(i);
				// listeners are only walked, not notified, here
				ObjectMapIterator it = ((ListenerSet) listeners.store).iterator();
				while (it.hasNext()) {
					it.next();
				}
			}
			// clear (outgoing) slots
			for (int i = 0; i < 32; i++) {
				if (keys[i] != 0) {
					keys[i] = 0;
					ObjectMapIterator it = ((ListenerSet) listeners.store).iterator();
					while (it.hasNext()) {
						((SlotListener) it.next()).onSlotChanged(EMPTY, i);
					}
				}
			}
		}
	}

	@Override
	public Iterator<Span2> iterator() {
		// Yields one span per slot stored in the map, whatever its position.
		return map.values();
	}
}

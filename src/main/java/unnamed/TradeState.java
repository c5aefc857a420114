/*
 * Holds either a leaf (a group, a string in left, a list in right) or, for any constructor type
 * other than 1, a parent whose left and right are two fresh leaves. reset and assign work only on
 * a parent: reset puts both leaves and the parent's group and dirty flag back to their initial
 * values, and assign hands each entry's list to the leaf whose group matches its id.
 */
package unnamed;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class TradeState {

	public Object left;

	public Object right;

	public int group;

	public boolean dirty;

	public TradeState(final int type) {
		switch (type) {
			// Default is listed first but still matches every type except 1, each building a
			// parent with two type-1 leaves.
			default: {
				this.left = new TradeState(1);
				this.right = new TradeState(1);
				this.group = 0;
				this.dirty = false;
				break;
			}
			case 1: {
				this.group = 0;
				this.left = "";
				this.right = Collections.emptyList();
				this.dirty = false;
				break;
			}
		}
	}

	/**
	 * Only valid on a parent; on a leaf the cast of the string in left fails.
	 */
	public void reset() {
		((TradeState) left).group = 0;
		((TradeState) left).left = "";
		((TradeState) this.left).right = Collections.emptyList();
		((TradeState) left).dirty = false;
		((TradeState) this.right).group = 0;
		((TradeState) this.right).left = "";
		((TradeState) this.right).right = Collections.emptyList();
		((TradeState) this.right).dirty = false;
		this.group = 0;
		this.dirty = false;
	}

	public void assign(final List r) {
		final TradeState left = ((TradeState) this.left);
		left.dirty = false;
		final TradeState right = ((TradeState) this.right);
		right.dirty = false;
		final Iterator i = r.iterator();
		while (i.hasNext()) {
			final EntryListMessage entry = (EntryListMessage) i.next();
			final TradeState leftOrRight;
			// Both leaves start with group 0, so ids equal to 0 go left and all others right; e.g.
			// ids 0 then 7 give left the first list and right the second. id must not be null.
			if (entry.id.intValue() == left.group) {
				leftOrRight = left;
			} else {
				leftOrRight = right;
			}
			// A later entry for the same side replaces the list set by an earlier one.
			leftOrRight.right = entry.entries;
		}
	}
}

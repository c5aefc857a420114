/*
 * Orders objects by their item names from the DataFiles table, ignoring case. Mode 0 compares Span
 * objects by the item at their start. Any other mode compares EventArgs by itemId. Both arguments
 * must match the mode's type, or the cast throws.
 */
package unnamed;

import java.util.Comparator;

public final class NameComparator implements Comparator {
    public final int sortMode;
    public final DataFiles table;

    public NameComparator(DataFiles table, int mode) {
        this.sortMode = mode;
        this.table = table;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        switch(this.sortMode) {
            case 0:
                Span a = (Span)o1;
                Span b = (Span)o2;
                String nameA = this.table.getItemData(a.start).name;
                String nameB = this.table.getItemData(b.start).name;
                // For example, "apple" sorts before "Banana", and "Sword" and "sword" compare as
                // equal.
                return nameA.compareToIgnoreCase(nameB);
            default:
                EventArgs e1 = (EventArgs)o1;
                EventArgs e2 = (EventArgs)o2;
                String code1 = this.table.getItemData(e1.itemId).name;
                String code2 = this.table.getItemData(e2.itemId).name;
                return code1.compareToIgnoreCase(code2);
        }
    }
}

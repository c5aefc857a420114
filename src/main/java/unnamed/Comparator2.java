package unnamed;

import java.util.Comparator;

public final class Comparator2 implements Comparator {

	/**
	 * 0 orders Point2 by y then x, 1 orders Image by height, and 2 orders NamedItemRecord by
	 * name. Any other value orders Settings2 by index.
	 */
	public final int kind;

	public Comparator2(final int kind) {
		this.kind = kind;
	}

	@Override
	public int compare(final Object o1, final Object o2) {
		switch (this.kind) {
			case 0: {
				final Point2 real = (Point2) o1;
				final Point2 n = (Point2) o2;

				final int comparison = Integer.compare(real.y, n.y);
				return comparison == 0 ? Integer.compare(real.x, n.x) : comparison;
			}
			case 1: {
				final Image first = (Image) o1;
				final Image b = (Image) o2;
				// Returns the raw difference, so only its sign carries meaning.
				return first.getHeight() - b.getHeight();

			}
			case 2: {
				return ((NamedItemRecord) o1).name.compareTo(((NamedItemRecord) o2).name);
			}
			default: {
				final Settings2 first = (Settings2) o1;
				final Settings2 b = (Settings2) o2;

				// a priority of -1 sorts last
				return (first.index == -1 ? Integer.MAX_VALUE : first.index) - (b.index == -1 ? Integer.MAX_VALUE : b.index);
			}
		}
	}
}

/*
 * ShapeListener whose onKey accepts every pair of values by returning true.
 */
package unnamed;

public final class PermissiveFilter extends ShapeListener {
	@Override
	public final boolean onKey(int first, int second) {
		return true;
	}

	public PermissiveFilter(int value) {
		super(value);
	}
}

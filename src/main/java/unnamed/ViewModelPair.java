/*
 * Plain pair linking a Drawable source to a DrawStyle target, with no behavior of its own.
 */
package unnamed;

public final class ViewModelPair {
	public Drawable source;
	public DrawStyle target;
}

/*
 * Plain holder for a name, a frame count and its min and max float bounds.
 */
package unnamed;

public final class AnimationFrameInfo {
	public String name;
	public int frameCount;
	public FloatPoint minBounds;
	public FloatPoint maxBounds;
}

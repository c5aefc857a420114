/*
 * Groups a drawable, an actor holder and two brushes as plain mutable fields.
 */
package unnamed;

public final class DrawableStyle {
	public TextureRegionDrawable drawable;
	public ActorHolder actor;
	public Brush brush;
	public Brush secondaryBrush;
}

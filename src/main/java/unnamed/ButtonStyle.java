/*
 * Builds a button whose constructor rebuilds its children: a styled layout with fixed padding,
 * then the inherited label stretched to fill the remaining space.
 */
package unnamed;

public final class ButtonStyle extends ActiveClient {

	public static final Brush DEFAULTS = new Brush();
	public final StyledButton layout;

	public ButtonStyle(final String name, final ProfileWidget profile) {
		super(name,profile);
		layout = new StyledButton(DEFAULTS);
		// Children added by the superclass are dropped, so only the two added below remain, in
		// this order.
		this.clearChildren();
		final StyleParams params = this.add(this.layout);
		params.padTop = FloatConstant.of(1F);
		params.padLeft = FloatConstant.of(3F);
		params.padRight = FloatConstant.of(3F);
		final FloatConstant of = FloatConstant.of(11F);
		params.cy = of;
		params.cx = of;
		params.by = of;
		params.bx = of;
		params.ay = of;
		params.ax = of;
		final StyleParams params1 = this.add(this.label);
		params1.expand();
		params1.fill();
	}
}

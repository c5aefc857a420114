/*
 * Handler bound to a HairStyleScreen; it ignores its event argument and acts according to action.
 * Action 0 advances the style index, 1 advances the color index, and any other value passes the
 * current style and color indexes to the screen listener's onBuyHairStyle.
 */
package unnamed;

public final class TargetAction implements Handler2
{
	public final HairStyleScreen target;
	public final int action;

	public TargetAction(HairStyleScreen target, int action)
	{
		this.action = action;
		this.target = target;
	}

	@Override
	public final void accept(Object e)
	{
		switch(this.action) {
			case 0:
				HairStyleScreen screen = this.target;
				// Only the index plus one is passed, so any wrapping past the last style is left
				// to setStyleIndex.
				screen.setStyleIndex(screen.styleIndex + 1);
				break;
			case 1:
				HairStyleScreen colorScreen = this.target;
				colorScreen.setColorIndex(colorScreen.colorIndex + 1);
				break;
			default:
				HairStyleScreen changedScreen = this.target;
				changedScreen.listener.onBuyHairStyle(changedScreen.styleIndex, changedScreen.colorIndex);
		}
	}
}

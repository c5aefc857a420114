/*
 * Lets a layout size follow the padding of a BaseScreen's background drawable, giving zero while
 * no drawable is set.
 */
package unnamed;

// Reads one padding side (0 top, 1 left, 2 bottom, otherwise right) of a screen's drawable.
public final class ChannelFloatReader extends SizeValue {
	public final int channel;

	public ChannelFloatReader(int channel) {
		this.channel = channel;
	}

	@Override
	public final float getMetric(Actor context) {
		Drawable drawable;
		switch(this.channel) {
		case 0:
			drawable = (((BaseScreen)context).drawable);

			return drawable == null ? 0.0F : ((PaddedDrawable)drawable).padTop;
		case 1:
			drawable = ((BaseScreen)context).drawable;
			
			return drawable == null ? 0.0F : ((PaddedDrawable)drawable).padLeft;
		case 2:
			drawable = ((BaseScreen)context).drawable;
			
			return drawable == null ? 0.0F : ((PaddedDrawable)drawable).padBottom;
		default:
			drawable = ((BaseScreen)context).drawable;
		}

		return drawable == null ? 0.0F : ((PaddedDrawable)drawable).padRight;
	}
}

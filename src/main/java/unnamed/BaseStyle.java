package unnamed;

/**
 * Abstract style base that adds a font and up/down colour values to Brush.
 */
public abstract class BaseStyle extends Brush {

	public q5 font;

	public Color upDrawable;

	public Color downDrawable;
}

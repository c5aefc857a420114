/*
 * A Brush that also carries a font, a font colour and a down font colour.
 */
package unnamed;

public abstract class BaseStyle extends Brush {

	public BitmapFont font;

	public Color fontColor;

	public Color downFontColor;
}

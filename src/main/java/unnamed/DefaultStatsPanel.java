/*
 * Builds a panel whose content is a single DialogWindow styled by the skin's "default"
 * ProfileBundle, with the bundle's DEFAULT summary drawable as background, touch mode 2 and no
 * clipping.
 */
package unnamed;

public final class DefaultStatsPanel extends Layout {
	public final ProfileBundle defaultStyle;
	public final DialogWindow header;

	public DefaultStatsPanel(AbstractScreen context) {
		super();
		defaultStyle = (ProfileBundle) context.uiRoot.get(ProfileBundle.class, "default");
		header = new DialogWindow(null, defaultStyle.details);

		setContent(header);
		setBackground((PaddedDrawable) defaultStyle.summary.get(PartyMode.DEFAULT));
		touchMode = 2;
		clip = false;
	}
}

package unnamed;

/**
 * The instrument's window (a spell of kind FOUR_TWO with an instrument held): its keys play the
 * notes through menuModel.
 */
public final class MenuScreen extends DraggableWidget {

	public static final int MODE_NONE = 0;
	public Factory11 menuModel;
	
	/** The notes the window offers, numbered from 1 as the instruments' sounds are (0 plays none). */
	public static final int NOTES = 12;

	public MenuScreen(AbstractScreen game) {
		super(game);
		// A key for each note, then the close button: a click on a key hands its note to
		// menuModel (DispatchConsumer 2).
		setBackground(game.uiRoot.newDrawable("PIXEL", Color.BACKDROP));
		pad(8, 8, 8, 8);
		for (int note = 1; note <= NOTES; note++) {
			StyledButton key = new StyledButton(new Brush());
			key.addListener(new ActionHandler5(1, new DispatchConsumer(this, note, 2)));
			add(key).size(16.0F, 48.0F);
		}
		add(UiFactory.createWindowWithHandler(game, ButtonAction.CANCEL, this));
		pack();
	}
	
}

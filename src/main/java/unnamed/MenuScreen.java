package unnamed;

/**
 * DraggableWidget subclass that adds only a menuModel field and a MODE_NONE constant.
 */
public final class MenuScreen extends DraggableWidget {

	public static final int MODE_NONE = 0;
	public Factory11 menuModel;
	
	public MenuScreen(AbstractScreen game) {
		super(game);
	}
	
}

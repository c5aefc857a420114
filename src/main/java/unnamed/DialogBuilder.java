/*
 * Pooled builder for HintWidget buttons. obtain takes an instance from the shared pool and binds
 * it to a screen. The setters resolve title and message through that screen's locale and pick a
 * drawable from the default ActionMap by action type. build creates the widget from the collected
 * values and listeners, and reset clears every field so a pooled instance carries nothing over.
 */
package unnamed;

public final class DialogBuilder implements Resettable {

	public static final ComponentFactory2 POOL = new ComponentFactory2(3);
	public AbstractScreen game;
	public Drawable buttonStyle;
	public String title;
	public String message;
	public final Array2<ItemFilter> actions = new Array2<>();

	/**
	 * The setters and build all read game, so they only work after obtain and before reset.
	 */
	public static DialogBuilder obtain(AbstractScreen game) {
		DialogBuilder builder = (DialogBuilder) POOL.obtain();
		builder.game = game;
		return builder;
	}

	public final HintWidget build() {

		ExtendedCell buttonStyle = (ExtendedCell) game.uiRoot.get(ExtendedCell.class, "default");
		HintWidget button = new HintWidget(buttonStyle);
		button.primaryBar.setImage(this.buttonStyle);
		button.secondaryBar.setImage(null);
		button.primaryLabel.setText(title);
		button.secondaryLabel.setText(message);

		// Each collected ItemFilter becomes a listener on the widget, in the order it was added to
		// actions.
		ListCursor cursor = actions.iterator();

		while (cursor.hasNext()) {
			button.addListener((ItemFilter) cursor.next());
		}

		return button;
	}

	public final void setVariant(ActionType actionType) {
		ActionMap styleSheet = (ActionMap) game.uiRoot.get(ActionMap.class, "default");
		buttonStyle = (Drawable) styleSheet.stateMap.get(actionType);
	}

	public final void setMessage(ClientMessage message) {
		this.message = game.getLocale().getString(message);
	}

	public final void setTitle(ClientMessage title) {
		this.title = game.getLocale().getString(title);
	}

	/**
	 * Resets the object for reuse. Object references should be nulled and fields may be set to default values.
	 */
	@Override
	public final void reset() {
		game = null;
		buttonStyle = null;
		title = null;
		message = null;
		actions.clear();
	}
}

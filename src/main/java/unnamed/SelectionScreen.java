/*
 * Shows one page at a time from selectionStack, with navigation buttons that depend on where the
 * page sits. A select mode instead shows topBar with only cancel under a translated title.
 * updateSelection clamps the index and picks the page and buttons, and both setSelectMode(false)
 * and onDetached return to the page view through it. The prev, back and next buttons each run a
 * ValueAdjuster on this screen with codes 0, 1 and 2.
 */
package unnamed;

public final class SelectionScreen extends OptionsPanel2 {

	public static final int DEFAULT_PADDING = 0;

	public final Array2 selectionStack;
	public final FlowLayout topBar;
	public final StyledButton prevButton;
	public final StyledButton backButton;
	public final StyledButton nextButton;
	public final StyledButton okButton;
	public final StyledButton cancelButton;
	public Handler2 leftList;
	public Handler2 rightList;

	public int selectedIndex;
	public boolean selecting;
	/** The looks of the page headers: their label style is the skin's default one. */
	public final SelectionScreenStyle styles;

	public SelectionScreen(AbstractScreen context) {
		// The "default" Binding is fetched here for super, and again below for the prev button's
		// style.
		super(context, ((Binding) context.uiRoot.get(Binding.class, "default")).source);
		Binding style = (Binding) context.uiRoot.get(Binding.class, "default");
		selectionStack = new Array2<>();
		styles = new SelectionScreenStyle();
		styles.label = (PlayerRecord) context.uiRoot.get(PlayerRecord.class, "default");

		topBar = GameUtils.createCompactTable();
		topBar.padTop = 6;
		topBar.padBottom = 6;

		prevButton = UiFactory.createWindow(context, style.target);
		backButton = UiFactory.createWindowFromDefault(context, ButtonAction.BACK);
		nextButton = UiFactory.createWindowFromDefault(context, ButtonAction.NEXT);
		okButton = UiFactory.createWindowWithHandler(context, ButtonAction.OK, this);
		cancelButton = UiFactory.createWindowWithHandler(context, ButtonAction.CANCEL, this);

		leftList = new EventDispatcher(29);
		rightList= new EventDispatcher(29);

		setContent(topBar);
		addActions(cancelButton);
		scrollBar.alignment = 16;
		DialogWindow title = titleField;
		// The title's cell gets a new table holding the title, which grows across, with prevButton
		// at its right.
		BaseScreen table = new BaseScreen();
		StyleParams params = getCell(title);
		params.setActor(table);
		params.padTop(2.0f);
		table.add(title).growX();
		table.add(prevButton).alignRight();

		final ValueAdjuster prevAdjuster = new ValueAdjuster(this, 0);
		prevButton.addListener(new ActionHandler5(1, prevAdjuster));
		final ValueAdjuster backAdjuster = new ValueAdjuster(this, 1);
		backButton.addListener(new ActionHandler5(1, backAdjuster));
		final ValueAdjuster nextAdjuster = new ValueAdjuster(this, 2);
		nextButton.addListener(new ActionHandler5(1, nextAdjuster));

		// The stack is still empty at this point, so this clears the topBar content set above and
		// shows cancel and ok.
		updateSelection(0);
	}

	@Override
	public final void onDetached() {
		// Select mode is left and page 0 is shown before the parent's detach runs.
		setSelectMode(false);
		updateSelection(0);
		super.onDetached();
	}

	public final void updateSelection(int index) {
		final Array2 selectionStack = this.selectionStack;
		// With no pages there is no content, and the buttons are cancel and ok; a single page also
		// gets cancel and ok. Otherwise the index is clamped: the first page gets cancel and next,
		// the last page back and ok, and a middle page back and next.
		if (selectionStack.isEmpty()) {
			selectedIndex = 0;
			setContent(null);
			addActions(cancelButton, okButton);
			return;
		}

		int size = selectionStack.size;
		if (size == 1) {
			selectedIndex = 0;
			NodeGroup obj = (NodeGroup)selectionStack.peek();
			setContent(obj);
			addActions(cancelButton, okButton);
			return;
		}

		if (index <= 0) {
			selectedIndex = 0;
			NodeGroup obj = (NodeGroup)selectionStack.get(0);
			setContent(obj);
			addActions(cancelButton, nextButton);
			return;
		}

		// For example, with 3 pages, index 5 becomes 2 and shows back and ok, while index 1 is a
		// middle page.
		int lastIndex = size - 1;
		if (index >= lastIndex) {
			selectedIndex = lastIndex;
			NodeGroup obj = (NodeGroup)selectionStack.get(lastIndex);
			setContent(obj);
			addActions(backButton, okButton);
			return;
		}

		selectedIndex = index;

		NodeGroup obj = (NodeGroup)selectionStack.get(index);
		setContent(obj);
		addActions(backButton, nextButton);
	}

	// The name some callers use for setTitle.
	public final void setHeader(String text) {
		setTitle(text);
	}

	// The name some callers use for updateSelection: shows page index.
	public final void selectTab(int index) {
		updateSelection(index);
	}

	public final void setSelectMode(boolean enabled) {
		selecting = enabled;

		if (enabled) {
			setTitle(owner.getLocale().translate(ClientMessage.SELECT_A_QUEST));
			setContent(topBar);
			addActions(cancelButton);
		}

		else {
			// selectedIndex is kept during select mode, so the page shown before it comes back.
			updateSelection(selectedIndex);
		}
	}
}

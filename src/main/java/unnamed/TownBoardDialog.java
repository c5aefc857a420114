/*
 * Lays out a town board dialog: a header with the translated TOWN_BOARD text, and below it an
 * IconWidget that grows to fill the rest. The widget receives rootGroup, a filled FlowLayout
 * padded 4 above and below. The ADD and CANCEL buttons are built here, and CANCEL is handled by
 * the owning panel.
 */
package unnamed;

public final class TownBoardDialog extends BaseScreen {

	public final OptionsPanel owner;
	public final FlowLayout rootGroup;
	public final IconWidget itemList;
	public final StyledButton okButton;
	public final StyledButton cancelButton;

	public TownBoardDialog(final OptionsPanel parent) {
		super();

		this.owner = parent;
		final AbstractScreen screen = parent.owner;
		final Localizer locale = screen.getLocale();

		final AvatarResources skinParams = parent.style;

		// create dialog
		final DialogWindow dialog = new DialogWindow(null, skinParams.textureSet);
		dialog.setText(locale.translate(ClientMessage.TOWN_BOARD));

		final FlowLayout dialogRoot = new FlowLayout();
		dialogRoot.fill();
		// This sets flag 8 and clears flag 16 of align while keeping the other flags, so 16
		// becomes 8 and 1 becomes 9.
		dialogRoot.align = (dialogRoot.align | 8) & ~16;
		dialogRoot.padTop = 4.0f;
		dialogRoot.padBottom = 4.0f;
		this.rootGroup = dialogRoot;

		itemList = new IconWidget(skinParams.group);
		itemList.sendInput(rootGroup);

		okButton = UiFactory.createWindowFromDefault(screen, ButtonAction.ADD);
		cancelButton = UiFactory.createWindowWithHandler(screen, ButtonAction.CANCEL, owner);

		final StyleParams windowSkin = add(dialog);
		windowSkin.growX();
		windowSkin.minHeight(20.0f);
		windowSkin.padLeft = FloatConstant.of(5.0f);
		windowSkin.padRight = FloatConstant.of(10.0f);
		// row() ends the header row, so the item list goes beneath it.
		windowSkin.row();

		final StyleParams iconSkin = add(itemList);
		iconSkin.padTop = FloatConstant.of(5.0f);
		iconSkin.grow();
	}
}

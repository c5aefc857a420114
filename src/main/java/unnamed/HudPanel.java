/*
 * Builds a HUD panel from its owner's game and skin. It holds three labels, an image widget and
 * two buttons, and lays them out as rows through styleFor. The first row is a 40-high image
 * spanning two columns, and the second is the top label spanning two columns, filling and
 * expanding. Two more rows each pair a 24-wide label with a button. Both buttons get an identical
 * listener built from code 14 and this panel.
 */
package unnamed;

public final class HudPanel extends BaseScreen {
	public final GameScreen2 owner;
	public final ImageWidget labelStyle = new ImageWidget(null, ViewportScaler.STRETCH, 0);
	public final BulletLabel topBar;
	public final BulletLabel bottomBar;
	public final BulletLabel middleBar;
	public final StyledButton leftSlot;
	public final StyledButton rightSlot;
	public int pendingCount;

	public HudPanel(GameScreen2 owner) {
		this.owner = owner;
		AbstractScreen game = owner.game;
		ResourceHolder skin = owner.skin;

		this.topBar = UiFactory.createLabel(game, null);
		// Only the top label gets an explicit alignment; the other two keep their defaults.
		this.topBar.setAlign(1);
		this.bottomBar = UiFactory.createLabel(game, null);
		this.middleBar = UiFactory.createLabel(game, null);

		this.leftSlot = new StyledButton(skin.vision);
		// Turned off on both slot buttons, the same as on the left one.
		this.leftSlot.transformEnabled = false;
		this.leftSlot.addListener(TextUtils.wrapConsumer(new ListenerOwner(14, this)));

		this.rightSlot = new StyledButton(skin.vision);
		this.rightSlot.transformEnabled = false;
		this.rightSlot.addListener(TextUtils.wrapConsumer(new ListenerOwner(14, this)));

		StyleParams labelCell = styleFor(this.labelStyle);
		labelCell.setHeight(40.0F);
		// The span value 2 is kept and reused by the top label's cell, so both full-width rows
		// cover the same two columns.
		Integer span = labelCell.span = 2;
		labelCell.row();

		StyleParams topCell = styleFor(this.topBar);
		topCell.span = span;
		topCell.fill();
		topCell.flags = 1;
		topCell.expand();
		topCell.row();

		// This cell ends with no row() call, so leftSlot is placed beside it. middleBar and
		// rightSlot are paired the same way below.
		StyleParams bottomStyle = styleFor(this.bottomBar);
		bottomStyle.fill();
		bottomStyle.padTop = FloatConstant.of(3.0F);
		bottomStyle.setWidth(24.0F);

		StyleParams leftCell = styleFor(this.leftSlot);
		leftCell.padTop = FloatConstant.of(3.0F);
		leftCell.row();

		StyleParams middleCell = styleFor(this.middleBar);
		middleCell.fill();
		middleCell.setWidth(24.0F);

		styleFor(this.rightSlot).row();
	}

}

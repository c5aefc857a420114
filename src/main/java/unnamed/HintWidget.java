/*
 * A button showing two image bars in a column beside two single-line labels stacked in a nested
 * table. The bars share one cell style, the label table fills the remaining space aligned left,
 * and the setters only change label text.
 */
package unnamed;

public final class HintWidget extends StyledButton {

	public final BulletLabel primaryLabel;
	public final BulletLabel secondaryLabel;
	public final ImageWidget primaryBar;
	public final ImageWidget secondaryBar;

	public HintWidget(final ExtendedCell cell) {
		super(cell);
		// Both labels start with null text and do not wrap, so long text stays on one line.
		BulletLabel nil = new BulletLabel(null, cell.extra);
		nil.setWrap(false);
		this.primaryLabel = nil;
		BulletLabel nil2 = new BulletLabel(null, cell.extra);
		nil2.setWrap(false);
		this.secondaryLabel = nil2;

		this.primaryBar = new ImageWidget(null, ViewportScaler.NONE, 0);
		this.secondaryBar = new ImageWidget(null, ViewportScaler.NONE, 0);
		this.padLeft = FloatConstant.of(2.0f);
		this.sizeInvalid = true;
		this.padRight = FloatConstant.of(2.0f);
		this.sizeInvalid = true;
		StyleParams s = this.addPair(this.primaryBar, this.secondaryBar);
		// The stacked bars are 64x32, 4 apart from the labels beside them, and sit 4 below the top.
		s.size(64.0f, 32.0f);
		s.spaceRight = FloatConstant.of(4.0f);
		s.padTop(4.0f);
		// The nested table puts primaryLabel above secondaryLabel, both left-aligned.
		BaseScreen view = new BaseScreen();
		StyleParams s2 = view.add(this.primaryLabel);
		s2.left();
		s2.row();
		view.add(this.secondaryLabel).left();
		s2 = this.add(view);
		s2.expand();
		s2.left();
	}

	public final void setSecondaryText(final String s) {
		this.secondaryLabel.setText(s);
	}

	public final void setPrimaryText(final String s) {
		this.primaryLabel.setText(s);
	}

	// The name some callers use for setSecondaryText.
	public final void setText(final String s) {
		this.setSecondaryText(s);
	}
}

/*
 * Lays out a panel from the "default" Settings: a top image, a framed nested table of two buttons
 * and four progress bars, a status panel and a bottom image. The cells of both the nested table
 * and this panel expand and fill horizontally.
 */
package unnamed;

public final class ItemPanel extends BaseScreen
{
	public final AbstractScreen context;
	public final StyledButton primaryButton;
	public final StyledButton secondaryButton;
	public final ProgressBarWidget bar1;
	public final ProgressBarWidget bar2;
	public final ProgressBarWidget bar3;
	public final ProgressBarWidget bar4;
	public final StatusPanel2 statusPanel;

	public ItemPanel(final AbstractScreen context)
	{
		this.context = context;
		final Settings settings = (Settings) context.uiRoot.get(Settings.class, "default");
		final ViewportScaler scaling = ViewportScaler.NONE;
		final ImageWidget imageWidget = new ImageWidget(settings.topImage, scaling, 0);
		final ImageWidget imageWidget2 = new ImageWidget(settings.bottomImage, scaling, 0);
		final ImageWidget image = new ImageWidget(settings.frameImage, scaling, 0);
		this.primaryButton = new StyledButton(settings.primaryButtonStyle);
		this.secondaryButton = new StyledButton(settings.secondaryButtonStyle);
		this.bar1 = new ProgressBarWidget(context, settings.bar1Style);
		this.bar2 = new ProgressBarWidget(context, settings.bar2Style);
		this.bar3 = new ProgressBarWidget(context, settings.bar3Style);
		this.bar4 = new ProgressBarWidget(context, settings.bar4Style);
		this.statusPanel = new StatusPanel2(context);
		// The frame image is wrapped in a Layout with 5 units of padding and placed beside the
		// nested table by addPair.
		final Layout layout = new Layout(image);
		layout.pad(5.0f);
		final BaseScreen baseScreen = new BaseScreen();
		final StyleParams baseDefaults = baseScreen.defaults;
		baseDefaults.expandX();
		baseDefaults.fillX();
		// All six widgets go into one row of the nested table, ended after bar4; only the primary
		// button gets a bottom pad.
		baseScreen.add(this.primaryButton).padBottom(7.0f);
		baseScreen.add(this.secondaryButton);
		baseScreen.add(this.bar1);
		baseScreen.add(this.bar2);
		baseScreen.add(this.bar3);
		baseScreen.add(this.bar4).row();
		final StyleParams defaults = this.defaults;
		defaults.expandX();
		defaults.fillX();
		// The top image shares the first row with the frame and nested table, and takes growWeight
		// 1.
		this.add(imageWidget).growWeight(1.0f);
		this.addPair(layout, baseScreen).endRow();
		final StyleParams statusCell = this.add(this.statusPanel);
		// The status panel's cell expands and fills in both directions.
		statusCell.expand();
		statusCell.fill();
		final StyleParams bottomCell = this.add(imageWidget2);
		// The bottom image is padded 7 above and 2 on the left, uses flags 3 and closes its row.
		bottomCell.padTop = FloatConstant.of(7.0f);
		bottomCell.padLeft = FloatConstant.of(2.0f);
		bottomCell.flags = 3;
		bottomCell.row();
		// Each button triggers a PanelRefresher on this panel, with mode 0 for the primary button
		// and 1 for the secondary.
		this.primaryButton.addListener(new ActionHandler5(1, new PanelRefresher(this, 0)));
		this.secondaryButton.addListener(new ActionHandler5(1, new PanelRefresher(this, 1)));
	}
}

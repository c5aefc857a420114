/*
 * Builds the trade screen: an item panel and a main menu in table cells, and a fixed-bounds group
 * holding the world view, particle effects, a dialog stage and game state. Hover and click notices
 * write into the menu's footer log. Keyboard input is collected by a KeyboardInput listener on
 * this panel and handed to a Localizer as queued actions. On each act call, if no dialog is
 * attached to emptyStage, the world view gets touch mode 1 and queued actions are applied. If one
 * is attached, it gets touch mode 2 and the queue is not read.
 */
package unnamed;

import java.util.EnumSet;
import java.util.List;

public final class TradePanel extends BaseScreen implements Disposable
{
	public final MainMenuScreen mainMenu;
	public final Localizer localizer;
	public final GameScreen4 gameScreen;
	/** The same world view as gameScreen, under the name the door marking uses. */
	public final GameScreen4 view;
	public final ParticleEffectSetup particles;
	/**
	 * act treats any child here as an open dialog and stops applying queued input while one
	 * exists.
	 */
	public final EmptyMenuStage emptyStage;
	// The names some callers use for emptyStage, the group dialogs are attached to.
	public final EmptyMenuStage overlay, anchor, leftAttachment;
	// The name the profile and team summary dialogs use for emptyStage.
	public final EmptyMenuStage rootGroup;
	public final GameStateHolder gameState;
	public final ItemPanel itemPanel;
	/**
	 * Group of the world view, particles, emptyStage and game state, positioned by update rather
	 * than by the table.
	 */
	public final TickableActor tickables;

	public TradePanel(final AbstractScreen context2)
	{
		this.mainMenu = new MainMenuScreen(context2);
		// The party view gets this panel, the context and the menu's own panel.
		this.mainMenu.view = new PartyView(this, context2, this.mainMenu.panel);
		final KeyboardInput keyboardInput = new KeyboardInput();
		final Localizer localizer = new Localizer();
		localizer.context = context2;
		// Empty set reused by act to track which action kinds were already applied in a batch.
		localizer.handledKinds = EnumSet.noneOf(ActionKind.class);
		localizer.source = new ObjectFactory(4);
		this.localizer = localizer;
		// The source read by act is keyboardInput, replacing the ObjectFactory set above;
		// it is also a listener on this panel, which is how it receives the input it later hands
		// out as actions.
		this.localizer.source = keyboardInput;
		this.addListener(keyboardInput);
		this.gameScreen = new GameScreen4(context2);
		this.view = this.gameScreen;
		this.particles = new ParticleEffectSetup(context2);
		final EmptyMenuStage emptyStage = new EmptyMenuStage();
		// The shared stage is set up with no transform, touch mode 3 and anchoring, then exposed
		// under all five names below.
		emptyStage.transformEnabled = false;
		emptyStage.touchMode = 3;
		emptyStage.anchored = true;
		this.emptyStage = emptyStage;
		this.overlay = emptyStage;
		this.anchor = emptyStage;
		this.leftAttachment = emptyStage;
		this.rootGroup = emptyStage;
		this.gameState = new GameStateHolder(context2);
		this.itemPanel = new ItemPanel(context2);
		this.tickables = new TickableActor();
		this.tickables.addChild(this.gameScreen);
		this.tickables.addChild(this.particles);
		this.tickables.addChild(this.emptyStage);
		this.tickables.addChild(this.gameState);
		final SettingsRef settingsRef = (SettingsRef) context2.uiRoot.get(SettingsRef.class, "default");
		this.setBackground(settingsRef.background);
		// The background must be a PaddedDrawable; its minimum size sets this panel's size.
		final PaddedDrawable paddedDrawable = (PaddedDrawable) settingsRef.background;
		this.setSize(paddedDrawable.minWidth, paddedDrawable.minHeight);
		this.addChild(this.tickables);
		// The item panel cell aligns to the top and spans the width; the menu cell is fixed at 172
		// high, the same value update uses as the tickables' y.
		final StyleParams itemCell = this.add(this.itemPanel);
		itemCell.top();
		itemCell.expandX();
		itemCell.fill();
		final StyleParams menuCell = this.add(this.mainMenu);
		menuCell.setHeight(172.0f);
		menuCell.expandY();
		menuCell.left();
		final LogScreen footerPanel = this.mainMenu.footerPanel;
		// Every notifier below targets the footer log and carries a distinct number from 0 to 16.
		final CallbackWidget callbackWidget = new CallbackWidget(new ButtonHoverNotifier(footerPanel, 0));
		this.itemPanel.statusPanel.addListener(callbackWidget);
		final CallbackWidget callbackWidget2 = new CallbackWidget(new ButtonHoverNotifier(footerPanel, 15));
		this.mainMenu.headButton.addListener(callbackWidget2);
		final CallbackWidget callbackWidget3 = new CallbackWidget(new ButtonHoverNotifier(footerPanel, 16));
		this.mainMenu.chestButton.addListener(callbackWidget3);
		final CallbackWidget callbackWidget4 = new CallbackWidget(new ButtonHoverNotifier(footerPanel, 1));
		this.mainMenu.legsButton.addListener(callbackWidget4);
		final CallbackWidget callbackWidget5 = new CallbackWidget(new ButtonHoverNotifier(footerPanel, 2));
		this.mainMenu.feetButton.addListener(callbackWidget5);
		final CallbackWidget callbackWidget6 = new CallbackWidget(new ButtonHoverNotifier(footerPanel, 3));
		this.mainMenu.handsButton.addListener(callbackWidget6);
		final CallbackWidget callbackWidget7 = new CallbackWidget(new ButtonHoverNotifier(footerPanel, 4));
		this.mainMenu.neckButton.addListener(callbackWidget7);
		final Actor firstButton = this.mainMenu.leftRingButton;
		firstButton.addListener(new CallbackWidget(new ButtonHoverNotifier(footerPanel, 5)));
		// The left ring, main hand and ammo buttons each get both a CallbackWidget and an
		// ActionHandler5 notifier; the off-hand button gets only the latter.
		firstButton.addListener(new ActionHandler5(1, new ButtonHoverNotifier(footerPanel, 6)));
		final Actor seventhIndicator = this.mainMenu.rightRingButton;
		seventhIndicator.addListener(new CallbackWidget(new ButtonHoverNotifier(footerPanel, 7)));
		final Actor secondButton = this.mainMenu.mainHandButton;
		secondButton.addListener(new CallbackWidget(new ButtonHoverNotifier(footerPanel, 8)));
		secondButton.addListener(new ActionHandler5(1, new ButtonHoverNotifier(footerPanel, 9)));
		this.mainMenu.offHandButton.addListener(new ActionHandler5(1, new ButtonHoverNotifier(footerPanel, 10)));
		this.mainMenu.backButton.addListener(new CallbackWidget(new ButtonHoverNotifier(footerPanel, 11)));
		// The right ring button gets a second CallbackWidget here, so notifiers 7 and 12 both sit
		// on it.
		seventhIndicator.addListener(new CallbackWidget(new ButtonHoverNotifier(footerPanel, 12)));
		this.mainMenu.ammoButton.addListener(new CallbackWidget(new ButtonHoverNotifier(footerPanel, 13)));
		this.mainMenu.ammoButton.addListener(new ActionHandler5(1, new ButtonHoverNotifier(footerPanel, 14)));
		// update at the end applies the layout and then the fixed tickables bounds.
		this.stop();
		this.update();
	}

	/**
	 * Shows or hides the effect image mapped to itemCategory: when shown it is inserted into
	 * particles at the category's ordinal index, and when hidden it is removed from its parent.
	 */
	public final void setPanelVisible(final StatusIcon itemCategory, final boolean b)
	{
		final ParticleEffectSetup particles = this.particles;
		final Actor imageWidget = (ImageWidget) particles.effectsByType.get(itemCategory);
		if (b) {
			particles.insertChild(itemCategory.ordinal(), imageWidget);
			return;
		}
		imageWidget.remove();
	}

	/**
	 * Disposes the menu and the world view, and detaches everything from the dialog stage.
	 */
	@Override
	public final void dispose()
	{
		this.mainMenu.dispose();
		this.emptyStage.clearChildren();
		this.gameScreen.dispose();
	}

	@Override
	public final void update()
	{
		super.update();
		// Set after super.update, so these fixed bounds win over whatever the table layout
		// assigned.
		this.tickables.setBounds(11.0f, 172.0f, 618.0f, 298.0f);
	}

	@Override
	public final void act(final float n)
	{
		super.act(n);
		// An empty dialog stage means no dialog is open over the world view.
		final boolean empty = this.emptyStage.children.isEmpty();
		this.gameScreen.touchMode = (empty ? 1 : 2);
		final Localizer loc = this.localizer;
		final EnumSet b = (EnumSet) loc.handledKinds;
		// While a dialog is attached, the queue is not polled at all this frame.
		if (empty) {
			// Cleared before each batch so the once-per-kind rule resets every frame; for a batch
			// of two actions of kind K followed by one of kind L, the first K and the L are
			// applied and the second K is skipped.
			b.clear();
			// Applies each kind of queued action at most once per batch
			for (final InputAction action : (List<InputAction>) ((BatchSource) loc.source).poll()) {
				if (b.contains(action.kind)) {
					continue;
				}
				action.apply(loc);
				b.add(action.kind);
			}
		}
	}
}

/*
 * Builds a draggable bank panel that holds a balance label, three action buttons and a cancel
 * button, and fills in the button texts from the locale each time the panel is attached. The
 * constructor creates the widgets, wires each action button to an ActionListener on this panel
 * with its own index, and lays out three cells in order: label, button column, cancel. attachTo
 * needs the owner's locale and viewport, and it sets every text before handing over to the base
 * class.
 */
package unnamed;

public final class BankPanel extends DraggableWidget {
	public Lifecycle2 state;
	public final DialogWindow balanceLabel;
	public final HintWidget upgradeButton;
	public final HintWidget depositButton;
	public final HintWidget withdrawButton;
	
	public BankPanel(AbstractScreen context) {
		super(context);
		
		// The "default" ConnectionPair supplies both the label's style (client.extra) and the
		// panel background (server).
		ConnectionPair uiFactory = (ConnectionPair) context.uiRoot.get(ConnectionPair.class, "default");
		
		balanceLabel = new DialogWindow(null, uiFactory.client.extra);
		balanceLabel.setCapacity(16);
		DialogBuilder bankDepositButton = DialogBuilder.obtain(context);
		bankDepositButton.setVariant(ActionType.DEPOSIT);
		depositButton = bankDepositButton.build();
		
		// Listener indices 0, 1 and 2 tie deposit, withdraw and upgrade to separate branches of
		// ActionListener, so keep them distinct when adding a button.
		depositButton.addListener(new ActionHandler5(1, new ActionListener(this, 0)));
		DialogBuilder bankWithdrawButton = DialogBuilder.obtain(context);
		bankWithdrawButton.setVariant(ActionType.WITHDRAW);
		withdrawButton = bankWithdrawButton.build();
		
		withdrawButton.addListener(new ActionHandler5(1, new ActionListener(this, 1)));
		DialogBuilder bankUpgradeButton = DialogBuilder.obtain(context);
		bankUpgradeButton.setVariant(ActionType.UPGRADE);
		upgradeButton = bankUpgradeButton.build();
		
		upgradeButton.addListener(new ActionHandler5(1, new ActionListener(this, 2)));
		
		// Built with ButtonAction.CANCEL and this panel passed as its handler.
		StyledButton exampleButton = UiFactory.createWindowWithHandler(context, ButtonAction.CANCEL, this);
		state = new Lock();
		
		setBackground(uiFactory.server);
		PaddedDrawable backgroundDrawable = uiFactory.server;
		// The panel's minimum size is taken from the background drawable's own minimum width and
		// height.
		setMinSize(backgroundDrawable.minWidth, backgroundDrawable.minHeight);
		
		setPadding(21.0f, 18.0f, 0.0f, 19.0f);
		StyleParams bal = addCell(balanceLabel);
		bal.padLeft = FloatConstant.of(13.0f);
		bal.padRight = FloatConstant.of(12.0f);
		bal.expandX();
		bal.fillX();
		
		// The three buttons share one table in deposit, withdraw, upgrade order, and its cell has
		// a fixed size of 234 by 125.
		FlowLayout buttonTable = GameUtils.createTable(depositButton, withdrawButton, upgradeButton);
		buttonTable.fill();
		buttonTable.align = 1;
		buttonTable.spacing = 1.0f;
		StyleParams buttons = addCell(buttonTable);
		buttons.padRight = FloatConstant.of(2.0f);
		buttons.setWidth(234.0f);
		buttons.setHeight(125.0f);
		buttons.span = 1;
		buttons.fillX();
		
		StyleParams cancel = addCell(exampleButton);
		cancel.padTop = FloatConstant.of(4.0f);
		cancel.center();
		cancel.fillX();
	}
	
	/**
	 * The texts are rebuilt on each attach because they use the name of viewport item 1. That name
	 * is lowercased and placed between two localized phrases through "%s %s %s", giving TRANSFER,
	 * then the name, then TO_BANK_ACCOUNT, separated by spaces.
	 */
	@Override
	public final void attachTo(NodeGroup owner) {
		AbstractScreen context = this.owner;
		Localizer localizer = context.getLocale();
		
		ChestDefinition player = context.getViewport().getItemData(1);
		String playerName = player.name.toLowerCase();
		String depositButtonTitle = localizer.get(ClientMessage.BUTTON_TITLE_BANK_DEPOSIT);
		String depositButtonMessage = localizer.format("%s %s %s", ClientMessage.TRANSFER, playerName, ClientMessage.TO_BANK_ACCOUNT);
		depositButton.setPrimaryText(depositButtonTitle);
		depositButton.setSecondaryText(depositButtonMessage);
		
		String withdrawButtonTitle = localizer.get(ClientMessage.BUTTON_TITLE_BANK_WITHDRAW);
		String withdrawButtonMessage = localizer.format("%s %s %s", ClientMessage.TAKE, playerName, ClientMessage.FROM_BANK_ACCOUNT);
		withdrawButton.setPrimaryText(withdrawButtonTitle);
		withdrawButton.setSecondaryText(withdrawButtonMessage);
		
		String upgradeButtonTitle = localizer.get(ClientMessage.BUTTON_TITLE_BANK_LOCKER_UPGRADE);
		String upgradeButtonMessage = localizer.get(ClientMessage.BUTTON_MESSAGE_BANK_LOCKER_UPGRADE);
		upgradeButton.setPrimaryText(upgradeButtonTitle);
		upgradeButton.setSecondaryText(upgradeButtonMessage);
		
		// super.attachTo runs last, so all three buttons already carry their texts when the base
		// class attaches the panel.
		super.attachTo(owner);
	}
}

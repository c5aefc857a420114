/*
 * Builds a guild options panel whose content switches between tabs, each a prebuilt table of
 * actors stored in the tabs map. The constructor creates every entry and text block once, wires
 * the clickable entries to TeamRoleActions with their own codes, files the tables under GuildTab
 * keys and opens the HOME tab. showTab then swaps the content and the action row. Detaching from
 * the stage always resets the panel to HOME, so it reopens on the home tab.
 */
package unnamed;

public final class GuildScreen extends OptionsPanel2 {
	/**
	 * Maps each GuildTab to the table shown for it; a tab never put here makes showTab pass null
	 * to setContent.
	 */
	public final ObjectMap tabs;
	public final HintWidget lookupButton;
	public final HintWidget memberListButton;
	public final HintWidget joinButton;
	public final StyledButton joinLinkButton;
	public final HintWidget leaveButton;
	public final StyledButton leaveLinkButton;
	public final HintWidget createButton;
	public final StyledButton createLinkButton;
	/**
	 * Starts empty with fill() applied, and is the content of the CREATE_LIST tab below its info
	 * text.
	 */
	public final FlowLayout createListItems;
	public final HintWidget manageButton;
	/**
	 * Built by the inherited createButton and placed first in the MODIFY_DESCRIPTION tab.
	 */
	public final Layout modifyDescriptionField;
	public final StyledButton modifyDescriptionLink;
	public final HintWidget rankingsButton;
	public final HintWidget assignRanksButton;
	public final StyledButton assignRanksLink;
	public final HintWidget removeMemberButton;
	public final StyledButton removeMemberLink;
	public final HintWidget disbandButton;
	public final StyledButton disbandLink;
	public final HintWidget bankButton;
	public final Layout bankField;
	public final StyledButton bankLink;
	public final StyledButton backButton;
	public final StyledButton cancelButton;
	/**
	 * The last tab passed to showTab. It is set before the content changes, so the HOME check
	 * reads the new tab.
	 */
	public GuildTab currentTab;

	public GuildScreen(AbstractScreen context) {
		super(context);
		this.tabs = new ObjectMap();
		// Each DialogBuilder.obtain call gives the builder for one entry: title, message and
		// variant are set, then build() returns the entry actor. The info, admin and management
		// entries stay local because they are only needed for the HOME table and their listeners.
		DialogBuilder builder = DialogBuilder.obtain(context);
		builder.setTitle(ClientMessage.INFORMATION);
		builder.setMessage(ClientMessage.GUILD_INFORMATION_DESCRIPTION);
		builder.setVariant(ActionType.GROUP);
		Actor infoButton = builder.build();
		builder = DialogBuilder.obtain(context);
		builder.setTitle(ClientMessage.GUILD_LOOKUP);
		builder.setMessage(ClientMessage.GUILD_LOOKUP_DESCRIPTION);
		builder.setVariant(ActionType.INFO);
		this.lookupButton = builder.build();
		builder = DialogBuilder.obtain(context);
		builder.setTitle(ClientMessage.GUILD_MEMBER_LIST);
		builder.setMessage(ClientMessage.GUILD_MEMBER_LIST_DESCRIPTION);
		builder.setVariant(ActionType.INFO);
		this.memberListButton = builder.build();
		builder = DialogBuilder.obtain(context);
		builder.setTitle(ClientMessage.GUILD_ADMINISTRATION);
		builder.setMessage(ClientMessage.GUILD_ADMINISTRATION_DESCRIPTION);
		builder.setVariant(ActionType.PLAYER);
		Actor adminButton = builder.build();
		builder = DialogBuilder.obtain(context);
		builder.setTitle(ClientMessage.GUILD_JOIN);
		builder.setMessage(ClientMessage.GUILD_JOIN_DESCRIPTION);
		builder.setVariant(ActionType.JOIN);
		this.joinButton = builder.build();
		// Each link button is a titled window whose text is the localized link message, and it
		// sits last in its matching detail tab.
		this.joinLinkButton = UiFactory.createTitledWindow(context, context.getLocale().get(ClientMessage.GUILD_JOIN_LINK));
		builder = DialogBuilder.obtain(context);
		builder.setTitle(ClientMessage.GUILD_LEAVE);
		builder.setMessage(ClientMessage.GUILD_LEAVE_DESCRIPTION);
		builder.setVariant(ActionType.LEAVE);
		this.leaveButton = builder.build();
		this.leaveLinkButton = UiFactory.createTitledWindow(context, context.getLocale().get(ClientMessage.GUILD_LEAVE_LINK));
		builder = DialogBuilder.obtain(context);
		builder.setTitle(ClientMessage.GUILD_CREATE);
		builder.setMessage(ClientMessage.GUILD_CREATE_DESCRIPTION);
		builder.setVariant(ActionType.INFO);
		this.createButton = builder.build();
		this.createLinkButton = UiFactory.createTitledWindow(context, context.getLocale().get(ClientMessage.GUILD_CREATE_LINK));
		this.createListItems = new FlowLayout();
		this.createListItems.fill();
		builder = DialogBuilder.obtain(context);
		builder.setTitle(ClientMessage.GUILD_MANAGEMENT);
		builder.setMessage(ClientMessage.GUILD_MANAGEMENT_DESCRIPTION);
		builder.setVariant(ActionType.CRAFT);
		Actor managementButton = builder.build();
		builder = DialogBuilder.obtain(context);
		builder.setTitle(ClientMessage.GUILD_MODIFY);
		builder.setMessage(ClientMessage.GUILD_MODIFY_DESCRIPTION);
		builder.setVariant(ActionType.MODIFY_INFO);
		this.manageButton = builder.build();
		// modifyDescriptionField and bankField come from the inherited createButton, not from a
		// DialogBuilder.
		this.modifyDescriptionField = this.createButton();
		this.modifyDescriptionLink = UiFactory.createTitledWindow(context, context.getLocale().get(ClientMessage.GUILD_MODIFY_DESCRIPTION_LINK));
		builder = DialogBuilder.obtain(context);
		builder.setTitle(ClientMessage.GUILD_RANKINGS);
		builder.setMessage(ClientMessage.GUILD_RANKINGS_DESCRIPTION);
		builder.setVariant(ActionType.RANKING);
		this.rankingsButton = builder.build();
		builder = DialogBuilder.obtain(context);
		// Has the same title as rankingsButton but a different description, and only this one gets
		// a click listener below.
		builder.setTitle(ClientMessage.GUILD_RANKINGS);
		builder.setMessage(ClientMessage.GUILD_ASSIGN_RANKINGS_DESCRIPTION);
		builder.setVariant(ActionType.RANKING);
		this.assignRanksButton = builder.build();
		this.assignRanksLink = UiFactory.createTitledWindow(context, context.getLocale().get(ClientMessage.GUILD_ASSIGN_RANK_LINK));
		builder = DialogBuilder.obtain(context);
		builder.setTitle(ClientMessage.GUILD_REMOVE_MEMBER);
		builder.setMessage(ClientMessage.GUILD_REMOVE_MEMBER_DESCRIPTION);
		builder.setVariant(ActionType.REMOVE_MEMBER);
		this.removeMemberButton = builder.build();
		this.removeMemberLink = UiFactory.createTitledWindow(context, context.getLocale().get(ClientMessage.GUILD_REMOVE_MEMBER_LINK));
		builder = DialogBuilder.obtain(context);
		builder.setTitle(ClientMessage.GUILD_DISBAND);
		builder.setMessage(ClientMessage.GUILD_DISBAND_DESCRIPTION);
		builder.setVariant(ActionType.DISBAND);
		this.disbandButton = builder.build();
		this.disbandLink = UiFactory.createTitledWindow(context, context.getLocale().get(ClientMessage.GUILD_DISBAND_LINK));
		builder = DialogBuilder.obtain(context);
		builder.setTitle(ClientMessage.BANK_ACCOUNT);
		builder.setMessage(ClientMessage.GUILD_BANK_DESCRIPTION);
		builder.setVariant(ActionType.SHARED_BANK);
		this.bankButton = builder.build();
		this.bankField = this.createButton();
		this.bankLink = UiFactory.createTitledWindow(context, context.getLocale().get(ClientMessage.GUILD_BANK_LINK));
		// Back uses the default window action, while cancel is created with this panel as its
		// handler.
		this.backButton = UiFactory.createWindowFromDefault(context, ButtonAction.BACK);
		this.cancelButton = UiFactory.createWindowWithHandler(context, ButtonAction.CANCEL, this);
		// Each listener wraps a TeamRoleAction whose second argument picks the reaction: 0 back, 1
		// info, 2 admin, 3 join, 4 leave, 5 create, 6 management, 7 assign ranks, 8 remove member,
		// 9 disband. The lookup, member list, rankings, modify and bank entries get no listener
		// here.
		this.backButton.addListener(new ActionHandler5(1, new TeamRoleAction(this, 0)));
		infoButton.addListener(new ActionHandler5(1, new TeamRoleAction(this, 1)));
		adminButton.addListener(new ActionHandler5(1, new TeamRoleAction(this, 2)));
		this.joinButton.addListener(new ActionHandler5(1, new TeamRoleAction(this, 3)));
		this.leaveButton.addListener(new ActionHandler5(1, new TeamRoleAction(this, 4)));
		this.createButton.addListener(new ActionHandler5(1, new TeamRoleAction(this, 5)));
		managementButton.addListener(new ActionHandler5(1, new TeamRoleAction(this, 6)));
		this.assignRanksButton.addListener(new ActionHandler5(1, new TeamRoleAction(this, 7)));
		this.removeMemberButton.addListener(new ActionHandler5(1, new TeamRoleAction(this, 8)));
		this.disbandButton.addListener(new ActionHandler5(1, new TeamRoleAction(this, 9)));
		// The HOME table holds the four top-level entries. The next tables group the lookup
		// entries under LOOKUP and join, leave and create under ADMIN.
		FlowLayout table = GameUtils.createCompactTable(infoButton, adminButton, managementButton, this.bankButton);
		GuildTab homeTab;
		this.tabs.put(homeTab = GuildTab.HOME, table);
		table = GameUtils.createCompactTable(this.lookupButton, this.memberListButton);
		this.tabs.put(GuildTab.LOOKUP, table);
		table = GameUtils.createCompactTable(this.joinButton, this.leaveButton, this.createButton);
		this.tabs.put(GuildTab.ADMIN, table);
		// The inherited owner screen supplies the locale and viewport for the remaining tables.
		AbstractScreen client = this.owner;
		// The localizer formats the info messages into paragraphs separated by blank lines, with
		// JOIN_INFO_2 and JOIN_INFO_3 sharing one paragraph joined by a space, followed by a
		// ClickAction holding the join link button.
		table = GameUtils.createCompactTable(this.createTextButton(client.getLocale().format("%s\n\n%s\n\n%s %s\n\n%s\n", ClientMessage.GUILD_JOIN, ClientMessage.GUILD_JOIN_INFO_1, ClientMessage.GUILD_JOIN_INFO_2, ClientMessage.GUILD_JOIN_INFO_3, ClientMessage.GUILD_JOIN_INFO_4)), new ClickAction(client, this.joinLinkButton));
		this.tabs.put(GuildTab.JOIN, table);
		table = GameUtils.createCompactTable(this.createTextButton(client.getLocale().format("%s\n\n%s\n\n%s\n", ClientMessage.GUILD_LEAVE, ClientMessage.GUILD_LEAVE_INFO_1, ClientMessage.GUILD_LEAVE_INFO_2)), new ClickAction(client, this.leaveLinkButton));
		this.tabs.put(GuildTab.LEAVE, table);
		// The last CREATE text line is the localized CREATE_INFO_3 text, a space, the name from
		// viewport item data 1 and a period.
		table = GameUtils.createSpacedTable(this.createIconButton(ClientMessage.GUILD_CREATE), this.createIconButton(ClientMessage.GUILD_CREATE_INFO_1), this.createIconButton(ClientMessage.GUILD_CREATE_INFO_2), this.createTextButton(TextUtils.format("%s %s.", client.getLocale().get(ClientMessage.GUILD_CREATE_INFO_3), client.getViewport().getItemData(1).name)), this.createLinkButton);
		this.tabs.put(GuildTab.CREATE, table);
		table = GameUtils.createSpacedTable(this.createIconButton(ClientMessage.GUILD_CREATE_LIST_INFO), this.createListItems);
		this.tabs.put(GuildTab.CREATE_LIST, table);
		table = GameUtils.createCompactTable(this.manageButton, this.rankingsButton, this.assignRanksButton, this.removeMemberButton, this.disbandButton);
		this.tabs.put(GuildTab.MANAGE, table);
		table = GameUtils.createSpacedTable(this.modifyDescriptionField, this.modifyDescriptionLink);
		this.tabs.put(GuildTab.MODIFY_DESCRIPTION, table);
		table = GameUtils.createSpacedTable(this.createIconButton(ClientMessage.RANKING), this.createIconButton(ClientMessage.GUILD_ASSIGN_RANK_INFO_1), this.createIconButton(ClientMessage.GUILD_ASSIGN_RANK_INFO_2), this.assignRanksLink);
		this.tabs.put(GuildTab.ASSIGN_RANKS, table);
		table = GameUtils.createSpacedTable(this.createIconButton(ClientMessage.GUILD_REMOVE_MEMBER), this.createIconButton(ClientMessage.GUILD_REMOVE_MEMBER_INFO_1), this.createIconButton(ClientMessage.GUILD_REMOVE_MEMBER_INFO_2), this.removeMemberLink);
		this.tabs.put(GuildTab.REMOVE_MEMBER, table);
		table = GameUtils.createSpacedTable(this.createIconButton(ClientMessage.GUILD_DISBAND), this.createIconButton(ClientMessage.GUILD_DISBAND_INFO_1), this.createIconButton(ClientMessage.GUILD_DISBAND_INFO_2), this.disbandLink);
		this.tabs.put(GuildTab.DISBAND, table);
		table = GameUtils.createSpacedTable(this.bankField, this.createIconButton(ClientMessage.GUILD_BANK_INFO_2), this.createIconButton(ClientMessage.GUILD_BANK_INFO_3), this.bankLink);
		this.tabs.put(GuildTab.BANK, table);
		// The title is set and HOME shown last, once every tab table exists, so showTab finds its
		// content.
		this.setTitle(this.owner.getLocale().get(ClientMessage.GUILD_MASTER));
		this.showTab(homeTab);
	}

	/**
	 * Resets to HOME after the superclass handles detaching, so a reopened panel never keeps a
	 * sub-tab.
	 */
	@Override
	public final void onDetached() {
		super.onDetached();
		this.showTab(GuildTab.HOME);
	}

	// Swaps in the tab's content; only the home tab hides the back button.
	public final void showTab(GuildTab tab) {
		this.currentTab = tab;
		this.setContent((NodeGroup)this.tabs.get(tab));
		if(this.currentTab == GuildTab.HOME) {
			this.addActions(this.cancelButton);
		} else {
			this.addActions(this.backButton, this.cancelButton);
		}

		Bounds channel;
		// stage is null while the panel is not on a stage; when it is attached, scroll focus moves
		// to the list view's slider after the content changes.
		if((channel = this.stage) != null) {
			channel.setScrollFocus(this.listView.slider);
		}

	}
}

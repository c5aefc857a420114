/*
 * Draggable window that shows a player's profile as a column of labels beside a rank icon and a
 * close button. The constructor builds the layout once. updateLabels, or its alias showProfile,
 * fills in the texts from a ProfileData, and updateRank picks the icon from info.icons. Every
 * label shares info.labelStyle.
 */
package unnamed;

public abstract class PlayerInfoWindow extends DraggableWidget {

	public final Layout panel;

	public final DialogWindow nameLabel;

	public final DialogWindow jobLabel;

	public final DialogWindow guildLabel;

	public final DialogWindow partyLabel;

	public final DialogWindow mapLabel;

	public final DialogWindow statusLabel;

	public final DialogWindow pointsLabel;

	public final StateBase info;

	public final ImageWidget avatar;

	public PlayerInfoWindow(AbstractScreen context, StateBase info) {
		super(context);
		this.info = info;
		final Layout content = new Layout();
		content.fill();
		this.panel = content;
		this.nameLabel = new DialogWindow(null, info.labelStyle);
		this.jobLabel = new DialogWindow(null, info.labelStyle);
		this.guildLabel = new DialogWindow(null, info.labelStyle);
		this.partyLabel = new DialogWindow(null, info.labelStyle);
		this.mapLabel = new DialogWindow(null, info.labelStyle);
		// Held only as a local, so it stays empty and leaves a blank row between the map and
		// status labels.
		final DialogWindow spacerLabel = new DialogWindow(null, info.labelStyle);
		this.statusLabel = new DialogWindow(null, info.labelStyle);
		this.pointsLabel = new DialogWindow(null, info.labelStyle);
		this.avatar = new ImageWidget(null, ViewportScaler.NONE, 0);
		final StyledButton closeButton = UiFactory.createWindowWithHandler(context, ButtonAction.OK, this);
		final BaseScreen table = new BaseScreen();
		// These defaults apply to every row added until the reset below: flags 2, size 135 by 23,
		// top pad 9 and spacing 7.
		final StyleParams infoLayout = table.defaults;
		infoLayout.flags = 2;
		infoLayout.size(135.0F, 23.0F);
		infoLayout.padTop = FloatConstant.of(9.0F);
		infoLayout.space(7.0F);
		table.add(nameLabel).row();
		table.add(jobLabel).row();
		table.add(guildLabel).row();
		table.add(partyLabel).row();
		table.add(mapLabel).row();
		table.add(spacerLabel).row();
		table.add(statusLabel).row();

		// The last label overrides the spacing to 0 and adds a bottom pad of 3.
		StyleParams pointsLayout = table.add(pointsLabel);
		pointsLayout.space(0.0F);
		pointsLayout.padBottom = FloatConstant.of(3.0F);
		pointsLayout.row();

		// Reset so that the avatar and close button do not inherit the label sizing.
		table.defaults.reset();
		StyleParams avatarLayout = table.add(avatar);
		avatarLayout.center();
		avatarLayout.padLeft = FloatConstant.of(1.0F);
		avatarLayout.pad(3.0F);

		table.add(closeButton).span = 1;
		add(panel).expand();

		StyleParams infoPanelLayout = add(table);
		infoPanelLayout.padLeft = FloatConstant.of(17.0F);
		infoPanelLayout.padRight = FloatConstant.of(13.0F);
		infoPanelLayout.padBottom = FloatConstant.of(8.0F);

	}

	/**
	 * Only name, party and status are capitalised. The guild label shows the name of the class
	 * looked up by info.offset, not a text from the profile.
	 */
	public void updateLabels(ProfileData info) {
		// The texts map in order: first to name, second to job, third to party, fourth to map,
		// fifth to status and sixth to points.
		nameLabel.setText(TextUtils.capitalize(info.firstText));
		guildLabel.setText(owner.getViewport().getClassData(info.offset).name);
		jobLabel.setText(info.secondText);
		partyLabel.setText(TextUtils.capitalize(info.thirdText));
		mapLabel.setText(info.fourthText);
		statusLabel.setText(TextUtils.capitalize(info.fifthText));
		pointsLabel.setText(info.sixthText);
	}

	// The name some callers use for updateLabels.
	public void showProfile(ProfileData info) {
		this.updateLabels(info);
	}

	public final void updateRank(OrderNumber rank) {
		// Results 2 to 6 choose the game-master and party icons. Any other value, including 0 and
		// 1, falls back to the PLAYER icon.
		switch (MathUtil.decrementChecked(rank.type)) {
			case 2:
				avatar.setImage((Drawable) this.info.icons.drawables.get(PlayerIconType.GAME_MASTER));
				return;
			case 3:
				avatar.setImage((Drawable) this.info.icons.drawables.get(PlayerIconType.HIGH_GAME_MASTER));
				return;
			case 4:
				avatar.setImage((Drawable) this.info.icons.drawables.get(PlayerIconType.PLAYER_PARTY));
				return;
			case 5:
				avatar.setImage((Drawable) this.info.icons.drawables.get(PlayerIconType.GAME_MASTER_PARTY));
				return;
			case 6:
				avatar.setImage((Drawable) this.info.icons.drawables.get(PlayerIconType.HIGH_GAME_MASTER_PARTY));
				return;
			default:
				avatar.setImage((Drawable) this.info.icons.drawables.get(PlayerIconType.PLAYER));
		}
	}

}

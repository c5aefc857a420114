package unnamed;

import java.util.ArrayList;

/** Event handler whose behaviour is selected by a case number. */
public final class CaseAction implements Handler2, SkinLoadCallback {
	/** The asset manager hands a loaded skin here; it is the event payload of case 1. */
	@Override
	public final void accept(com.badlogic.gdx.scenes.scene2d.ui.Skin skin) {
		this.accept((Object) skin);
	}

	/**
	 * caseId picks the branch in accept(); what arg1 and arg2 must be depends on it, and each
	 * branch casts them without checks.
	 */
	public final int caseId;
	public final Object arg1;
	public final Object arg2;

	/**
	 * This constructor always builds case 12; the third argument is not stored.
	 */
	public CaseAction(TradeRowWidget arg1, PairPacket2 arg2, PreloadTask ignored) {
		this.caseId = 12;
		this.arg1 = arg1;
		this.arg2 = arg2;
	}

	/**
	 * argAlias0 is the event payload; its expected type differs per case, and some cases ignore
	 * it.
	 */
	@Override
	public final void accept(Object argAlias0) {
		switch (caseId) {
			case 0: {
				AccountMissingFieldsHandler opener = (AccountMissingFieldsHandler) arg1;
				OptionsPanel2 dialog = (OptionsPanel2) arg2;
				dialog.show(opener.screen.stage);
				return;
			}
			case 1: {
				AbstractScreen screen = (AbstractScreen) arg1;
				WorkerTask task = (WorkerTask) arg2;
				com.badlogic.gdx.scenes.scene2d.ui.Skin resource = (com.badlogic.gdx.scenes.scene2d.ui.Skin) argAlias0;
				// The skin is stored before task.run(), so the screen shown already has it.
				screen.uiRoot = resource;
				task.run();
				return;
			}
			case 2: {
				TownBoardDialog dialog = (TownBoardDialog) arg1;
				TaggedMessage message = (TaggedMessage) arg2;
				dialog.owner.state.setCount(message.number);
				return;
			}
			case 3: {
				AbstractScreen screen = (AbstractScreen) arg1;
				DraggableWidget widget = (DraggableWidget) arg2;
				SoundManager sounds = screen.getAudio();
				sounds.play(3);
				// The sound plays even when widget is null; only hide() is skipped.
				if (widget != null) {
					widget.hide();
				}
				return;
			}
			case 4: {
				ChatPanel panel = (ChatPanel) arg1;
				String title = (String) arg2;
				ItemSlotLayout sheet = (ItemSlotLayout) argAlias0;
				panel.client.unload(title);
				panel.layout = sheet;
				TextureRegionDrawable preview = panel.pending;
				// A null sheet still unloads the old token and clears panel.layout, but leaves the preview
				// region unchanged.
				if (sheet != null) {
					Tier appearance = panel.settings.rank;
					ActionState direction = panel.mode;
					// Regions are indexed first by appearance index, then by direction ordinal.
					preview.setRegion(sheet.primarySlots[appearance.index][direction.ordinal()]);
					panel.setImage(preview);
				}
				return;
			}
			case 5: {
				MenuScreen2 menu = (MenuScreen2) arg1;
				ServerLoginScreen loginScreen = (ServerLoginScreen) arg2;
				menu.consumer.accept(loginScreen);
				return;
			}
			case 6: {
				SoundManager manager = (SoundManager) arg1;
				SoundInstance instance = (SoundInstance) arg2;
				Integer id = (Integer) argAlias0;
				instance.soundHandle = (SoundPlayer) manager.sounds.get(id);
				// Ordinal 1 restarts playback on the new sample and moves to state 2, and 2 only
				// refreshes. 3 returns before the volume is applied; any other state just gets the
				// volume.
				int state = Utils.ordinal(instance.state);
				if (state != 1) {
					if (state != 2) {
						if (state == 3) {
							return;
						}
					} else {
						instance.refresh();
					}
				} else {
					instance.state = 2;
					SoundPlayer sample = instance.soundHandle;
					if (sample != null) {
						long streamId = instance.streamId;
						sample.soundPool.stop((int) streamId);
						instance.streamId = instance.soundHandle.playSound(instance.volume);
					}
				}
				instance.applyVolume(instance.volume);
				return;
			}
			case 7: {
				SoundManager manager = (SoundManager) arg1;
				SoundEffect effect = (SoundEffect) arg2;
				Integer id = (Integer) argAlias0;
				manager.playSoundOfType(effect, id);
				return;
			}
			case 8: {
				IgnoreListWindow window = (IgnoreListWindow) arg1;
				String name = (String) arg2;
				window.model.notifyRemoved(name);
				return;
			}
			case 9: {
				ConfirmDialog3 dialog = (ConfirmDialog3) arg1;
				Transform transform = (Transform) arg2;
				TextInputWidget input = dialog.summary;
				String text = input.content;
				// The caret index is saved before the text is replaced and restored after, so it
				// stays at the same position.
				int cursor = input.cursor;
				input.setText((String) transform.apply(text));
				input.setCursor(cursor);
				return;
			}
			case 10: {
				CharacterActor actor = (CharacterActor) arg1;
				String status = (String) arg2;
				actor.layout = (ItemSlotLayout) argAlias0;
				actor.sheetLoaded = true;
				// status holds the asset key of the look this one replaces, which is released now.
				actor.screen.game.getAssetManager().unload(status);
				actor.rebuild();
				return;
			}
			case 11: {
				CharacterActor actor = (CharacterActor) arg1;
				Runnable runnable = (Runnable) arg2;
				actor.layout = (ItemSlotLayout) argAlias0;
				actor.sheetLoaded = true;
				// Unlike case 10, this marks the display dirty and runs the callback only after
				// rebuild().
				actor.screen.renderer.dirty = true;
				actor.dirty = true;
				actor.rebuild();
				runnable.run();
				return;
			}
			case 12: {
				TradeRowWidget widget = (TradeRowWidget) arg1;
				PairPacket2 point = (PairPacket2) arg2;
				Composite selection = (Composite) argAlias0;
				GuardedWidget map = widget.listener;
				map.setRegion(selection.second);
				map.place(point.first.intValue(), point.second.intValue(), 4);
				widget.screen.renderer.dirty = true;
				int type = TradeRowWidget.NONE_INDEX;
				return;
			}
			case 13: {
				String title = (String) arg1;
				ArrayList lines = (ArrayList) arg2;
				StatusBarListener listener = (StatusBarListener) argAlias0;
				HelpDialog dialog = listener.context.dialogs.get(HelpDialog.class);
				dialog.setTitle(title);
				NodeGroup content = (NodeGroup) dialog.listView.slider.child;
				content.reset2();
				// Every element of lines must be a String, or toArray(new String[0]) throws
				// ArrayStoreException.
				content.addChild(dialog.createLabel(TextUtils.joinLines(false, (CharSequence[]) lines.toArray(new String[0]))));
				dialog.show(listener.screen.stage);
				return;
			}
			case 14: {
				TextInputWidget input = (TextInputWidget) arg1;
				Transform transform = (Transform) arg2;
				String text = input.content;
				int cursor = input.cursor;
				input.setText((String) transform.apply(text));
				input.setCursor(cursor);
				return;
			}
			case 15: {
				Resources panel = (Resources) arg1;
				NamedRecord record = (NamedRecord) arg2;
				ActionHandler4 parent = panel.stage;
				String name = record.start;
				((FriendsPanelController) parent.payload).game.mainMenu.titleBar.showText(name);
				return;
			}
			case 16: {
				SelectionScreen selection = (SelectionScreen) arg1;
				EntryTypeDataLink link = (EntryTypeDataLink) arg2;
				selection.rightList.accept(link.value);
				SoundManager sounds = selection.owner.sounds();
				sounds.play(2);
				selection.hide();
				return;
			}
			case 17: {
				SelectionScreen selection = (SelectionScreen) arg1;
				NamedPacket packet = (NamedPacket) arg2;
				selection.leftList.accept(packet.code);
				return;
			}
			case 18: {
				UiBinder row = (UiBinder) arg1;
				SelectionScreen selection = (SelectionScreen) arg2;
				EventBinder info = row.eventBus;
				// The title is left alone while the selection is locked.
				if (!selection.locked) {
					selection.setTitle(TextUtils.format("%s - %s", info.getName(), info.getDescription()));
				}
				return;
			}
			case 19: {
				Bounds channel = (Bounds) arg1;
				TextInputWidget input = (TextInputWidget) arg2;
				ResettableState event = (ChatEvent) argAlias0;
				channel.setKeyboardFocus(input);
				// The event is marked handled only after focus has moved to the input.
				event.flagA = true;
				return;
			}
			case 20: {
				Bounds channel = (Bounds) arg1;
				GameScreen4 gameScreen = (GameScreen4) arg2;
				channel.setKeyboardFocus(gameScreen);
				return;
			}
			// Any caseId outside 0 to 20 lands here, so an unknown id still casts arg1 and arg2 to
			// these types.
			default: {
				ZeroSpacingLayout layout = (ZeroSpacingLayout) arg1;
				AbstractScreen screen = (AbstractScreen) arg2;
				((ChatEvent) argAlias0).target.setKeyboardFocus(layout);
				SoundManager sounds = screen.getAudio();
				sounds.play(4);
				return;
			}
		}
	}

	/**
	 * General constructor; caseId must match the types passed as arg1 and arg2.
	 */
	public CaseAction(Object arg1, Object arg2, int caseId) {
		this.caseId = caseId;
		this.arg1 = arg1;
		this.arg2 = arg2;
	}
}

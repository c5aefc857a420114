/*
 * Routes one UI or game event to a reaction chosen by kind, which is fixed at construction. accept
 * casts its argument to the type that reaction reads, so each kind must be paired with the
 * matching object or a ClassCastException follows. The reactions are built from a few repeated
 * steps, usually in this order: post chat lines to the main menu toolbar, show a footer message,
 * take a window from the screen's disposables or components and attach it to a stage, and play a
 * one-shot sound.
 */
package unnamed;

import java.util.List;

import net.limbeo.client.android.AndroidLauncher;

public final class EventDispatcher implements Handler2 {
    /**
     * Values 0 to 28 each have their own case in accept, and any other value goes to default.
     */
    public final int kind;

    public EventDispatcher(int kind) {
        this.kind = kind;
    }

    public EventDispatcher(DispatchSource source, int kind) {
        this.kind = kind;
    }

    private final void discard(Object object) {
    }

    @Override
    public final void accept(Object object) {
        // The icon given to the chat lines posted in cases 3 and 22.
        final PlayerIconType type = PlayerIconType.WARNING;

        switch (kind) {
            case 0:
                ((GameConnectionController) object).showMissingFieldsError();
                return;
            case 1: {
                GameConnectionController gc = (GameConnectionController) object;
                LoginScreen _this = gc.loginWindows;
                // The email field is cleared and takes the keyboard focus before the invalid-email
                // info is shown on that stage.
                _this.accountForm.descriptionLabel.setText(null);
                Bounds stage = gc.context.dispatcher;
                stage.setKeyboardFocus(_this.accountForm.descriptionLabel);
                ConfirmDialog2 confirmState = gc.notifications;

                // The dialog gets its button mode and message before showAt places it on the stage
                // that now holds the focus.
                confirmState.setButtonMode(1);
                confirmState.showInfo(ServerMessage.ACCOUNT_EMAIL_INVALID);
                confirmState.showAt(stage);
                return;
            }
            case 2: {
                // Warns in the footer not to block the arena, then calls MathUtil.applyIndex with
                // 51 on the screen context, the same helper that EntityStateConsumer calls with
                // 13.
                KillFeedNotifier s1 = (KillFeedNotifier) object;
                TradePanel panel1 = s1.tradePanel;
                panel1.mainMenu.footerPanel.showWarning(ClientMessage.DO_NOT_BLOCK_ARENA);
                MathUtil.applyIndex(s1.context, 51);
                return;
            }
            case 3: {
                // Posts ARENA_DELAYED three times: SCR in the SERVER channel, GLB in ANNOUNCE, and
                // SYS in SERVER again. Each post carries the warning icon and the server address,
                // and sound 0x33 plays last.
                KillFeedNotifier s1 = (KillFeedNotifier) object;
                int stateCacheId1 = 0x33;
                TradePanel panel1 = s1.tradePanel;
                MainMenuScreen t0 = panel1.mainMenu;
                MenuScreen2 screen2 = t0.toolbar;
                AbstractScreen screen1;
                // screen1 is assigned inline here and is shared by all three messages; it also
                // supplies the audio at the end.
                ServerLoginScreen p0_1 = new ServerLoginScreen(screen1 = s1.context);
                ChatChannel2 value = ChatChannel2.SERVER;
                p0_1.setMode(value);
                p0_1.setSelectedItem(type);
                ClientMessage message = ClientMessage.BUTTON_OVER_EXIT_GAME;
                p0_1.useServerAddress();
                ClientMessage message2 = ClientMessage.ARENA_DELAYED;
                p0_1.setAddressFor(message2);

                ResourceScope cacheEntry1 = ResourceScope.SCR;
                // Every post gets a freshly built ServerLoginScreen, so no scope shares an
                // instance with another.
                screen2.post(cacheEntry1, p0_1);

                MenuScreen2 screen2_2 = t0.toolbar;
                ServerLoginScreen p0_2 = new ServerLoginScreen(screen1);
                p0_2.setMode(ChatChannel2.ANNOUNCE);
                p0_2.setSelectedItem(type);
                p0_2.useServerAddress();
                p0_2.setAddressFor(message2);

                cacheEntry1 = ResourceScope.GLB;
                screen2_2.post(cacheEntry1, p0_2);

                MenuScreen2 screen2_3 = t0.toolbar;
                ServerLoginScreen p0_3 = new ServerLoginScreen(screen1);
                p0_3.setMode(value);
                p0_3.setSelectedItem(type);
                p0_3.useServerAddress();
                p0_3.setAddressFor(message2);

                ResourceScope cacheEntry2 = ResourceScope.SYS;
                screen2_3.post(cacheEntry2, p0_3);

                SoundManager audioManager2 = screen1.getAudio();
                int stateCacheId3 = stateCacheId1;
                audioManager2.playOneShot(stateCacheId3);
                return;
            }
            case 4: {
                // Reports the larger locker twice: once as a SYS chat line with the DROP icon,
                // which sets no mode and no server address, and once as a footer notice with the
                // same message. Sound 0x1a follows.
                ActionContext s1 = (ActionContext) object;
                ClientMessage message2 = ClientMessage.YOUR_LOCKER_CAPACITY_INCREASED;
                TradePanel panel1 = s1.panel;
                MenuScreen2 screen2_2 = panel1.mainMenu.toolbar;
                AbstractScreen screen1 = s1.screen;
                ServerLoginScreen p0_3 = new ServerLoginScreen(screen1);
                p0_3.setSelectedItem(PlayerIconType.DROP);
                p0_3.setAddressFor(message2);

                screen2_2.post(ResourceScope.SYS, p0_3);

                panel1.mainMenu.footerPanel.showNotice(message2);

                SoundManager audioManager = screen1.getAudio();
                int stateCacheId1 = 0x1a;
                audioManager.playOneShot(stateCacheId1);
                return;
            }
            case 5: {
                // Opens the hair style screen with a buy button reading CURRENT, the limit and the
                // lower-cased name of text entry 1. For example, a limit of 3 and an entry named
                // Gold are formatted by "%s: %s %s" with 3 and gold.
                ListenerBinding g = (ListenerBinding) object;
                HairStyleScreen state = g.context.disposables.get(HairStyleScreen.class);

                ListSizer state2 = g.eventBus;
                int growth = state2.computeLimit();

                AbstractScreen screen1 = state.owner;
                String growthAxis = screen1.getViewport().getItemData(1).name.toLowerCase();
                Localizer localizer = screen1.getLocale();
                HintWidget widget = state.buyButton;

                Object[] o = new Object[3];
                o[0] = ClientMessage.CURRENT;
                o[1] = growth;
                o[2] = growthAxis;
                String formatedString = localizer.format("%s: %s %s", o);

                widget.setText(formatedString);

                // r is the current look from the match events. Its fields are copied one by one
                // into the preview's own settings, so the preview does not share r.
                GuildData r = state2.game.match.events.getCurrent();
                ChatPanel w0 = state.avatarPreview;

                // Copy the current look into the preview while it is not live
                w0.autoRefresh = false;
                GuildData r1 = w0.settings;
                r1.emblem = r.emblem;
                r1.fifthByte = r.fifthByte;
                r1.thirdByte = r.thirdByte;
                r1.fourthByte = r.fourthByte;

                // extraRecord is copied member by member, then only the preview's copy has its
                // third member set to 0.
                MetadataPacket r2 = r1.extraRecord;
                MetadataPacket r3 = r.extraRecord;
                r2.first = r3.first;
                r2.second = r3.second;
                r2.third = r3.third;
                r2.fifth = r3.fifth;
                r2.fourth = r3.fourth;
                Integer none = 0;
                r1.extraRecord.third = none;
                // With autoRefresh cleared above, this check skips, so the copy causes no refresh
                // midway. The single refresh runs after setStyleIndex and setColorIndex, and only
                // then is autoRefresh turned back on.
                if (w0.autoRefresh)
                    w0.refresh();

                // The style and color indexes come from the current look's thirdByte and
                // fourthByte.
                state.setStyleIndex(r.thirdByte);
                state.setColorIndex(r.fourthByte);

                w0.refresh();
                w0.autoRefresh = true;

                // The screen is attached last, once its text and preview are set.
                state.attachTo(g.listener.emptyStage);
                return;
            }
            case 6: {
                // A full chest gives a footer warning only, with no window and no sound.
                LockedChestController f = (LockedChestController) object;
                MainMenuScreen t0 = f.battleScreen.mainMenu;
                t0.footerPanel.showWarning(ClientMessage.FULL_CHEST);
                return;
            }
            case 7: {
                // Attaches the ListDialog to the battle screen's empty stage, shows OPENED_CHEST
                // with the drag-and-drop hint in the footer, and plays sound 0x4. Case 17 takes
                // the same steps for the locker.
                LockedChestController g1 = (LockedChestController) object;
                AbstractScreen screen1 = g1.host;
                DraggableWidget look2 = screen1.disposables.get(ListDialog.class);
                TradePanel w1 = g1.battleScreen;
                look2.attachTo(w1.emptyStage);
                MainMenuScreen t0 = w1.mainMenu;
                Localizer objectOwned = screen1.getLocale();

                String formated = objectOwned.format("%s %s",
                        ClientMessage.OPENED_CHEST,
                        ClientMessage.DRAG_AND_DROP_ITEMS);
                t0.footerPanel.showMessage(formated);
                SoundManager m2 = screen1.getAudio();
                int id = 0x4;
                m2.playOneShot(id);
                return;
            }
            case 8: {
                Integer callback = (Integer) object;
                int initial = ListDialog.INITIAL_INDEX;
                return;
            }
            case 9: {
                // Looks up the record stored under the current match status. The end value of that
                // record is the npc index whose name becomes the AccountScreen2 title.
                ChoiceMenu w6 = (ChoiceMenu) object;
                AbstractScreen screen1 = w6.context;
                AccountScreen2 info = screen1.disposables.get(AccountScreen2.class);
                GameContext gameContext = w6.store.bus;
                CompositeRecord node = (CompositeRecord) gameContext.match.events.outboundStates.get(gameContext.match.status);

                String title = "";
                if (node != null) {
                    DataFiles record = gameContext.playerRoster;
                    // The title stays empty when the service's npc is not in view. Case 20 leaves
                    // null instead.
                    title = record.getNpcData(node.end.intValue()).name;
                }

                info.setTitleRaw(title);
                info.attachTo(w6.choices.anchor);
                return;
            }
            case 10: {
                // Hides the AccountScreen2, drops any earlier SLEEP actor, adds a "zzzz .." layout
                // with a backdrop, and after a 5-second delay runs a TimedTask on that layout.
                // Sound 0x17 plays at the end.
                ChoiceMenu w3 = (ChoiceMenu) object;
                w3.context.components.get(AccountScreen2.class).hide();
                GameStateHolder s0 = w3.choices.gameState;
                AbstractScreen screen1 = s0.game;
                java.util.EnumMap runner1 = s0.tasks;
                TransitionKind kind = TransitionKind.SLEEP;
                // An actor stored under SLEEP is removed before the new layout is added.
                if (runner1.containsKey(kind)) {
                    Actor context = (Actor) runner1.get(kind);
                    if (context != null)
                        context.remove();
                }
                BulletLabel label = UiFactory.createLabel(screen1, "zzzz ..");
                label.setAlignment(1);
                Layout container = new Layout(label);
                container.expand();
                container.setBackground(screen1.uiRoot.newDrawable("PIXEL", Color.BACKDROP));
                // As in MapScreen, touchMode 1 lets the layout itself be hit, so touches on its
                // empty backdrop reach the layout.
                container.touchMode = 1;
                s0.addAt(1, container);
                // TimedTask comes from ActionFactory and targets the container, and
                // ActionFactory.delay wraps it so it acts 5.0 seconds after the holder gets it.
                BaseAction task = ActionFactory.obtain(TimedTask.class);
                task.target = container;
                s0.addAction(ActionFactory.delay(5.0F, task));
                SoundManager m = screen1.getAudio();
                int stateCacheId1 = 0x17;
                m.playOneShot(stateCacheId1);
                return;
            }
            case 11: {
                // Builds an ActionHandler7 of kind 1 for the game screen and runs prepare on it
                // before adding it to the task runner.
                GameEvent z2 = (GameEvent) object;
                GameScreen3 gScreen = z2.screen.gameScreen.game;

                TaskQueue b2 = gScreen.taskQueue;
                ActionHandler7 context = new ActionHandler7(1, gScreen);
                context.prepare();
                TaskRunner handler = b2.runner;
                handler.add(context);
                return;
            }
            case 12: {
                Connection var6 = (Connection) object;
                AbstractScreen screen1 = var6.screen;
                String guildName = screen1.getViewport().getItemData(1).name;
                TaskRunner look3 = screen1.disposables;
                Dialog dialog = look3.get(Dialog.class);
                // Case 12 opens a two-button confirm, with the guild name (text entry 1) after the
                // message. Confirming is handled by PostTask.
                dialog.setButtonCount(2);
                ServerMessage msg = ServerMessage.GUILD_CREATE_CONFIRM;
                dialog.setTitle(msg);
                dialog.setMessage("%s %s.", msg, guildName);
                dialog.onConfirm = new PostTask(var6, 0);
                dialog.attachTo(var6.panel.anchor);
                return;
            }
            case 13: {
                // Cases 13 and 14 have the same shape: a one-button error dialog attached to the
                // panel anchor, showing GUILD_TAG_EMPTY here and GUILD_TAG_SHORT in case 14.
                Connection var5 = (Connection) object;
                AbstractScreen screen1 = var5.screen;
                Dialog dialog = screen1.disposables.get(Dialog.class);
                dialog.setButtonCount(1);
                ServerMessage message = ServerMessage.GUILD_TAG_EMPTY;
                dialog.showError(message);
                dialog.attachTo(var5.panel.anchor);
                return;
            }
            case 14: {
                Connection var4 = (Connection) object;
                AbstractScreen screen1 = var4.screen;
                Dialog dialog = screen1.disposables.get(Dialog.class);
                dialog.setButtonCount(1);
                ServerMessage message = ServerMessage.GUILD_TAG_SHORT;
                dialog.showError(message);
                dialog.attachTo(var4.panel.anchor);
                return;
            }
            case 15: {
                // Sets the jukebox play button using "%s : %s %s" with CURRENT, a fixed 25 and the
                // lower-cased text entry 1. It then attaches the dialog to the empty stage and
                // shows OPENED_JUKEBOX in the footer, with no sound.
                JukeboxController object2 = (JukeboxController) object;
                SettingsDialog tabPanel = object2.host.disposables.get(SettingsDialog.class);
                AbstractScreen screen1 = tabPanel.owner;
                String text = screen1.getViewport().getItemData(1).name.toLowerCase();
                HintWidget w = tabPanel.playButton;
                Localizer look1 = screen1.getLocale();

                Integer current = 25;
                String formatted = look1.format("%s : %s %s", ClientMessage.CURRENT, current, text);
                w.setText(formatted);
                TradePanel panel1 = object2.screen;
                tabPanel.attachTo(panel1.emptyStage);
                MainMenuScreen tModel = panel1.mainMenu;
                tModel.footerPanel.showNotice(ClientMessage.OPENED_JUKEBOX);
                return;
            }
            case 16: {
                JukeboxController w0 = (JukeboxController) object;
                w0.dispose();
                return;
            }
            case 17: {
                // The same steps as case 7, but with the GameScreen window, OPENED_LOCKER and the
                // locker's own screen.
                LockerDialog l1 = (LockerDialog) object;
                AbstractScreen screen1 = l1.context;
                GameScreen box = screen1.disposables.get(GameScreen.class);
                TradePanel w1 = l1.screen;

                box.attachTo(w1.emptyStage);
                Localizer objectOwned = screen1.getLocale();
                ClientMessage base2 = ClientMessage.OPENED_LOCKER;
                ClientMessage hint = ClientMessage.DRAG_AND_DROP_ITEMS;

                String formated = objectOwned.format("%s %s", base2, hint);
                MainMenuScreen tModel = w1.mainMenu;

                tModel.footerPanel.showMessage(formated);

                SoundManager m2 = screen1.getAudio();
                int sound = 0x4;
                m2.playOneShot(sound);
                return;
            }
            case 18: {
                Integer var2_2 = (Integer) object;
                int bits = GameScreen.NO_FLAGS;
                return;
            }
            case 19: {
                // Returns to the account panel. Sound 0x5 plays, the panel image is reset from its
                // config source, and every button is cleared. The panel is then shown with the
                // back button visible.
                GameConnectionController gc = (GameConnectionController) object;
                SoundManager m2 = gc.context.getAudio();
                int sound = 0x5;
                m2.playOneShot(sound);

                LoginScreen windows = gc.loginWindows;
                AccountScreen3 screenState = windows.accountPanel;

                screenState.layout.setImage((Drawable) screenState.config.source.source.get());
                // Each button is unbound, loses its image and gets a new DefaultState2 presenter
                // before the panel is shown.
                ListCursor refs = screenState.buttons.iterator();
                while (refs.hasNext()) {
                    AccountScreen button = (AccountScreen) refs.next();
                    button.bind(null);
                    button.actionsView.setImage(null);
                    button.presenter = new DefaultState2();
                }
                windows.panel.show(screenState);
                windows.backButton.visible = true;
                Bounds base2_2 = windows.stage;
                // Without a stage the screen gets no keyboard focus, but the controller is still refreshed.
                if (base2_2 != null)
                    base2_2.setKeyboardFocus(screenState);
                gc.refresh();
                return;
            }
            case 20: {
                // Like case 9, but it fills MarriageMenuScreen from components and attaches it to
                // the owner's empty stage.
                ScreenBinding w2 = (ScreenBinding) object;
                MarriageMenuScreen quest1 = w2.host.components.get(MarriageMenuScreen.class);
                GameContext gameContext = w2.registry.bus;
                CompositeRecord node = (CompositeRecord) gameContext.match.events.outboundStates.get(gameContext.match.status);

                // The title is left null when the service's npc is not in view.
                String title = null;
                if (node != null) {
                    DataFiles record = gameContext.playerRoster;
                    title = record.getNpcData(node.end.intValue()).name;
                }
                quest1.updateTitle(title);
                quest1.attachTo(w2.owner.emptyStage);
                return;
            }
            case 21: {
                // Posts a LauncherRunnable of kind 1 to the Android launcher's handler rather than
                // running it here. The event itself is not read.
                Event event = (Event) object;
                AndroidLauncher launcher = PixmapLoader.launcher;
                launcher.handler.post(new LauncherRunnable(launcher, 1));
                return;
            }
            case 22: {
                ChatListener w = (ChatListener) object;
                AbstractScreen screen1 = w.screen;
                TradePanel w4 = w.panel;
                // Case 22 posts SERVER_REBOOT under every ResourceScope, each as a new message,
                // then shows a warning and plays sound 0x7.
                for (ResourceScope cacheEntry1 : ResourceScope.values()) {
                    MainMenuScreen w5 = w4.mainMenu;
                    MenuScreen2 screen2 = w5.toolbar;
                    ServerLoginScreen p0_3 = new ServerLoginScreen(screen1);

                    p0_3.setMode(ChatChannel2.SERVER);
                    p0_3.setSelectedItem(type);
                    ClientMessage message2 = ClientMessage.SERVER_REBOOT;
                    p0_3.setAddressFor(message2);

                    screen2.post(cacheEntry1, p0_3);
                }
                MainMenuScreen tModel = w4.mainMenu;
                ClientMessage message3 = ClientMessage.SERVER_REBOOT;
                tModel.footerPanel.showWarning(message3);
                SoundManager m2 = screen1.getAudio();
                int sound = 0x7;
                m2.playOneShot(sound);
                return;
            }
            case 23:
                break;
            case 24: {
                // applyProfile runs before equipment.third is read, so the footer uses the profile
                // as applyProfile leaves it. The footer joins TextUtils.capitalize of its
                // firstText with the translated OPENED_PAPERDOLL text, after the EquipmentWindow
                // is attached.
                SettingsController var3 = (SettingsController) object;

                Localizer equipment = var3.settingsState.context.match.buffer;
                AbstractScreen screen1 = var3.screen;
                TaskRunner look1 = screen1.disposables;

                var3.applyProfile();

                DraggableWidget window = look1.get(EquipmentWindow.class);
                TradePanel w1 = var3.game;
                window.attachTo(w1.emptyStage);
                MainMenuScreen tModel = w1.mainMenu;

                Localizer base2_2 = screen1.getLocale();
                tModel.footerPanel.
                        showMessage(TextUtils.format("%s %s",
                                TextUtils.capitalize(((ProfileData) equipment.third).firstText),
                                base2_2.translate(ClientMessage.OPENED_PAPERDOLL)));
                break;
            }
            case 25: {
                // For a joined party, posts a SYS line in the PARTY channel with the party icon
                // and a footer notice of the same message, then plays sound 0x11.
                PartyPresenter w2 = (PartyPresenter) object;
                TradePanel w3 = w2.screen;
                MenuScreen2 screen2 = w3.mainMenu.toolbar;
                AbstractScreen screen1;
                ServerLoginScreen _this = new ServerLoginScreen(screen1 = w2.context);

                _this.setMode(ChatChannel2.PARTY);
                _this.setSelectedItem(PlayerIconType.PLAYER_PARTY);

                ClientMessage message2 = ClientMessage.YOU_JOINED_A_PARTY;
                _this.setAddressFor(message2);

                ResourceScope cacheEntry1 = ResourceScope.SYS;
                screen2.post(cacheEntry1, _this);

                MainMenuScreen t0 = w3.mainMenu;
                t0.footerPanel.showNotice(message2);

                SoundManager m2 = screen1.getAudio();
                int stateCacheId2 = 0x11;
                m2.playOneShot(stateCacheId2);
                return;
            }
            case 26:
            case 27:
                object.getClass();
                throw new ClassCastException();
            case 28: {
                // Rebuilds the SelectionScreen from the event binder. The header is "name -
                // description", the top bar gets one button per left item, and the tabs come from
                // the right items. The first tab is then selected and the screen attached.
                UiBinder zb = (UiBinder) object;
                SelectionScreen selectionScreen = zb.game.components.get(SelectionScreen.class);

                EventBinder c = zb.eventBus;
                String resourceString = c.getName();
                String resourceString2 = c.getDescription();

                String formatted = TextUtils.format("%s - %s", resourceString, resourceString2);
                selectionScreen.setHeader(formatted);

                AbstractScreen graphicsContext = selectionScreen.owner;
                GameContext gc = c.bus;

                List areas = gc.match.model.leftItems;
                NodeGroup controlGroup1 = selectionScreen.topBar;

                // The prev button shows only with at least two areas; with one area or none it is
                // hidden.
                boolean multipleAreas = areas.size() > 1;
                selectionScreen.prevButton.visible = multipleAreas;
                // Old buttons and tabs are cleared first, so reopening the screen rebuilds them
                // instead of adding duplicates.
                controlGroup1.clearChildren();

                // One button per area
                for (NamedPacket e : (List<NamedPacket>) areas) {
                    Actor v0 = UiFactory.createButton(graphicsContext, e.text);

                    // Area buttons use CaseAction 17 and item buttons use CaseAction 16; both are
                    // wrapped in ActionHandler5 of kind 1.
                    CaseAction action = new CaseAction(selectionScreen, e, 17);
                    v0.register(new ActionHandler5(1, action));

                    controlGroup1.addChild(v0);
                }

                List otherPackets = gc.match.model.rightItems;
                Array2 resultTabs = selectionScreen.selectionStack;
                resultTabs.clear();

                // Header entries open new tabs
                for (TypedEntry p : (List<TypedEntry>) otherPackets) {
                    String label = p.name;
                    // Only ONE entries become tabs: a label padded 8 on the left and right and 13
                    // high, in a cell padded 6 on each side.
                    if (p.entryType == Dimension2i.ONE) {
                        DialogWindow rect = new DialogWindow(null, selectionScreen.styles.label);
                        rect.setText(label);
                        Layout table = new Layout(rect);
                        table.pad(0.0F, 8.0F, 0.0F, 8.0F);
                        table.prefHeight = FloatConstant.of(13.0F);
                        table.expand();
                        TabCell cell = Cells.wrap(table);
                        cell.padLeft = 6.0F;
                        cell.padRight = 6.0F;
                        resultTabs.add(cell);
                    }
                }

                // With no ONE entries, an empty padded cell is added so the item loop below always
                // has a last tab.
                if (resultTabs.isEmpty()) {
                    TabCell vv0 = Cells.wrap();
                    vv0.padLeft = 6.0F;
                    vv0.padRight = 6.0F;
                    resultTabs.add(vv0);
                }

                // Item entries go into the last tab
                ControlGroup kn2 = (TabCell) resultTabs.peek();
                for (TypedEntry ve : (List<TypedEntry>) otherPackets) {
                    if (ve.entryType == Dimension2i.TWO) {
                        EntryTypeDataLink entry2 = ve.entryTypeData;
                        Actor a1 = UiFactory.createButton(graphicsContext, ve.name);
                        CaseAction ee = new CaseAction(selectionScreen, entry2, 16);
                        a1.register(new ActionHandler5(1, ee));
                        // Item buttons are wrapped in a ClickAction before they are added; area
                        // buttons are added directly.
                        ClickAction action = new ClickAction(graphicsContext, a1);
                        kn2.addChild(action);
                    }
                }
                selectionScreen.selectTab(0);
                selectionScreen.attachTo(zb.screen.anchor);
                return;
            }
            default: {
                Integer var2_2 = (Integer) object;
                int mapCoord = SelectionScreen.DEFAULT_PADDING;
                return;
            }
        }
    }
}

/*
 * Packs several unrelated callbacks into one Handler2. kind, fixed at construction, picks the
 * branch that accept runs, and first, second and third hold that branch's captured values, whose
 * types differ per kind. accept casts both these values and its own argument to the branch's
 * types, so a dispatcher built with the wrong objects for its kind fails with ClassCastException
 * only when accept runs.
 */
package unnamed;

import java.util.List;

public final class TaskDispatcher implements Handler2 {

    // Selects which callback body accept() runs; any value above 5 runs the chat preview one.
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Fixes kind 2 and stores each argument where case 2 reads it: key in first, screen in second,
     * style in third.
     */
    public TaskDispatcher(MenuScreen2 screen, ButtonStyle style, String key) {
        this.kind = 2;
        this.second = screen;
        this.third = style;
        this.first = key;
    }

    @Override
    public void accept(Object object) {
        switch (kind) {
            // Opens a login screen in ANNOUNCE mode whose address is name and whose login name
            // reads "reports: <reportType>, <details>". It binds that screen to the main menu
            // toolbar under GRP and plays one-shot sound 68.
            case 0: {
                String name = (String) first;
                String reportType = (String) second;
                String details = (String) third;
                AccountMissingFieldsHandler handler = (AccountMissingFieldsHandler) object;
                AbstractScreen host = handler.host;
                MenuScreen2 screen = handler.screen.mainMenu.toolbar;
                ServerLoginScreen loginScreen = new ServerLoginScreen(host);
                loginScreen.setMode(ChatChannel2.ANNOUNCE);
                loginScreen.setSelectedItem(PlayerIconType.CHAT_BUBBLE_INFO);
                loginScreen.setAddress(name);
                loginScreen.setLoginName(
                        TextUtils.format(
                                "reports: %s, %s",
                                reportType,
                                details
                        )
                );
                screen.bindEntry(ResourceScope.GRP, loginScreen);
                SoundManager audio = host.getAudio();
                audio.playOneShot(68);
                break;
            }
            // Logs the capitalised profile text followed by OPENED_BOOK, then fills the shared
            // BookPanel with one page per message and opens it on the owner's stage. With an empty
            // list the panel still opens, after reset2 has run on its pages.
            case 1: {
                ElementKind source = (ElementKind) first;
                ProfileData profile = (ProfileData) second;
                List<String> messages = (List<String>) third;
                PartyListener2 listener = (PartyListener2) object;
                String sourceName = TextUtils.capitalize(profile.firstText);
                AbstractScreen host = listener.context;
                LogScreen log = listener.owner.mainMenu.footerPanel;
                log.logActionText(
                        host.getLocale().format(
                                "%s %s",
                                sourceName,
                                ClientMessage.OPENED_BOOK
                        )
                );
                BookPanel panel = host.disposables.get(BookPanel.class);
                panel.setSource(source);
                panel.setProfile(profile);
                NodeGroup group = panel.pages;
                group.reset2();
                BookStyle style = (BookStyle) panel.style;
                // Each page is an image with padding 5 and size 8, followed by a dialog holding
                // the message that is set to fill.
                for (String message : messages) {
                    BaseScreen page = new BaseScreen();
                    StyleParams imageParams = page.add(new ImageWidget(
                            style.activeVisual,
                            ViewportScaler.NONE,
                            0
                    ));
                    imageParams.pad(5.0F);
                    imageParams.setSize(8.0F);
                    page.add(new DialogWindow(
                            message,
                            style.record
                    )).fill();
                    group.addChild(page);
                }
                panel.open(listener.owner.stage);
                break;
            }
            // Removes the style from every place the screen tracks it: both layer lists and both
            // reserved maps keyed by key. Only then is style.remove() called; flagB on the passed
            // node is set last.
            case 2: {
                MenuScreen2 screen = (MenuScreen2) second;
                ButtonStyle style = (ButtonStyle) third;
                String key = (String) first;
                SimpleNode node = (SimpleNode) object;
                LayerStack stack = screen.layers;
                style.group = null;
                stack.items.removeValue(style, true);
                stack.pending.removeValue(style, true);
                screen.reservedA.remove(key);
                screen.reservedB.remove(key);
                style.remove();
                node.flagB = true;
                break;
            }
            // The icon is added to the panel before the listener hears about the layout; with no
            // layoutListener set, the icon is still added and no notice is sent.
            case 3: {
                MenuScreen2 screen = (MenuScreen2) first;
                IconWidget icon = (IconWidget) second;
                FlowLayout layout = (FlowLayout) third;
                SimpleNode node = (SimpleNode) object;
                screen.panel.add(icon);
                LayoutListener channel = screen.layoutListener;
                if (channel != null) {
                    channel.onLayout(layout);
                }
                break;
            }
            // Wraps the captured title and body in a fresh TextPayload on each call and fires it
            // on the TileSelector.
            case 4: {
                String title = (String) first;
                String body = (String) second;
                TileSelector screen = (TileSelector) third;
                ChatEvent event = (ChatEvent) object;
                TextPayload payload = new TextPayload();
                payload.title = title;
                payload.body = body;
                screen.fire(payload);
                break;
            }
            // Finishes loading a scene. It marks the screen loaded with the given hud, starts and
            // queues an ActionHandler7 task, and hands the hud's objects to the camera. It then
            // whitens the tiles under each actor, sets the music and wires the dialog reader, and
            // runs action last so that it sees all of this state.
            case 5: {
                GameScreen3 screen = (GameScreen3) first;
                BoardLayout scene = (BoardLayout) second;
                StatusAction action = (StatusAction) third;
                MapState hud = (MapState) object;
                screen.loaded = true;
                screen.hud = hud;
                TaskQueue taskQueue = screen.taskQueue;
                BaseBuffer task = new ActionHandler7(0, screen);
                task.start();
                taskQueue.runner.add(task);
                CollisionIndex camera = screen.camera;
                Array2 items = hud.objects;
                camera.items.addAll(items);
                camera.dirty = true;
                ArrayIterator iterator = screen.spells.values();
                while (iterator.hasNext()) {
                    CharacterActor actor = (CharacterActor) iterator.next();
                    Point2 pos = actor.position;
                    int x = pos.x;
                    int y = pos.y;
                    boolean flagA = screen.hud != null;
                    if (flagA) {
                        CellData2 tile = (CellData2) screen.hud.cells.get(x, y);
                        // An actor whose position has no cell in hud.cells is skipped.
                        if (tile != null) {
                            tile.setColor(Color.WHITE);
                        }
                    }
                }
                SceneMode sceneMode = scene.musicMode;
                int trackIndex = scene.musicTrack;
                MusicPlayer musicManager = ((GameClient) screen.game.game).audioBridge;
                MusicTrack track = musicManager.current;
                // shouldTransition is true only when a track is playing and it is not type 1 with
                // number trackIndex. A playing type 1 track numbered 4 with trackIndex 4 gives
                // false, a type 2 track gives true, and no current track gives false.
                int z = track != null && (track.type != 1 || track.number != trackIndex) ? 1 : 0;
                boolean shouldTransition = z != 0;
                // The switch uses what MathUtil.decrementChecked returns for sceneMode.type.
                // Results 1 to 3 queue with a third argument of false and 4 to 6 with true; within
                // each group of three, the last argument is shouldTransition, then true, then
                // false.
                switch (MathUtil.decrementChecked(sceneMode.type)) {
                    case 1:
                        musicManager.queueTrack(1, trackIndex, false, shouldTransition);
                        break;
                    case 2:
                        musicManager.queueTrack(1, trackIndex, false, true);
                        break;
                    case 3:
                        musicManager.queueTrack(1, trackIndex, false, false);
                        break;
                    case 4:
                        musicManager.queueTrack(1, trackIndex, true, shouldTransition);
                        break;
                    case 5:
                        musicManager.queueTrack(1, trackIndex, true, true);
                        break;
                    case 6:
                        musicManager.queueTrack(1, trackIndex, true, false);
                        break;
                    // Result 7 queues nothing and clears both current and pending between pause
                    // and resume; any other result leaves the music as it is.
                    case 7:
                        musicManager.pause();
                        musicManager.current = null;
                        musicManager.pending = null;
                        musicManager.resume();
                        break;
                    default:
                        break;
                }
                PacketReader reader = screen.dialogs;
                reader.config = hud;
                camera.add((GuardedWidget) reader.bufferHandle);
                action.run();
                break;
            }
            // Picks the chat preview mode from the input text: empty text shows EMPTY, and
            // otherwise the channel matched by the text's prefix is mapped by its ordinal.
            default: {
                ChatListener listener = (ChatListener) first;
                TextInputWidget input = (TextInputWidget) second;
                PreviewScreen screen = (PreviewScreen) third;
                SimpleNode node = (SimpleNode) object;
                String text = input.content;
                if (text.isEmpty()) {
                    screen.showMode(ChatChannel4.EMPTY);
                } else {
                    // Ordinal 1 gives PRIVATE, 2 PARTY, 3 GUILD, 4 and 5 both GLOBAL, 6 ADMIN, and
                    // 0 or any higher ordinal PUBLIC. Reordering that channel enum's constants
                    // changes this mapping.
                    switch (listener.filterManager.getChannelByPrefix(text).ordinal()) {
                        case 2:
                            screen.showMode(ChatChannel4.PARTY);
                            break;
                        case 3:
                            screen.showMode(ChatChannel4.GUILD);
                            break;
                        case 4:
                            screen.showMode(ChatChannel4.GLOBAL);
                            break;
                        case 5:
                            screen.showMode(ChatChannel4.GLOBAL);
                            break;
                        case 6:
                            screen.showMode(ChatChannel4.ADMIN);
                            break;
                        case 1:
                            screen.showMode(ChatChannel4.PRIVATE);
                            break;
                        default:
                            screen.showMode(ChatChannel4.PUBLIC);
                            break;
                    }
                }
                break;
            }
        }
    }

    /**
     * General form used for every kind. Its arguments come as first, second, third, then kind,
     * unlike the three-argument constructor, which takes screen, style, key.
     */
    public TaskDispatcher(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }
}

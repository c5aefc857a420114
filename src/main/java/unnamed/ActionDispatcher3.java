/*
 * Runs one UI action each time accept receives a UiEvent, choosing the action by the id fixed at
 * construction. Ids 0 to 10 each have their own branch, and every other id runs the registration
 * branch. Each branch reads the current input from the screens and forms held by the
 * GameConnectionController. It then refreshes or attaches a screen, starts a connection through
 * the account store's context, or checks the input and sends a packet through a GameContext. Every
 * numbered branch returns straight after its work, so no case falls into the next.
 */
package unnamed;

public final class ActionDispatcher3 implements Handler2 {
    
    /**
     * Gives access to every screen, store and context that the branches read; the field is final
     * and never replaced.
     */
    public final GameConnectionController controller;
    /**
     * Selects the branch in accept. Values 0 to 10 are matched explicitly; anything else,
     * including a negative value, takes the default registration branch.
     */
    public final int id;
    
    public ActionDispatcher3(
            final GameConnectionController controller,
            final int id) {
        this.id = id;
        this.controller = controller;
    }
    
    @Override
    public void accept(
            final Object event) {
        // only events of this type are accepted, their content is not used
        final UiEvent uiEvent = (UiEvent) event;
        switch ( id ) {
            case 0: {
                final GameConnectionController f = this.controller;
                final LoginScreen w = f.loginWindows;
                // Account state is saved only while the login panel is on its home page, but the
                // attachments are refreshed in either case.
                if (w.panel.currentPage == w.homePage) {
                    f.accountStore.context.saveState();
                }
                w.refreshAttachments();
                return;
            }
            
            case 1:
                this.controller.loginWindows.refreshAttachments();
                return;
                
            case 2: {
                final GameConnectionController f = this.controller;
                final ConnectDialog dialog =
                        f.loginWindows.loginPanel.loginForm;
                final String host = dialog.hostField.content;
                final String port = dialog.portField.content;
                // Host and port are passed to connect as the raw field text; no parsing or range
                // check is done here.
                f.itemStore.connect(
                        host,
                        port
                                   );
                return;
            }
            
            case 3:
                this.controller.loginWindows.refreshAttachments();
                return;
            
            case 4:
                // Sends a new NewMarkerOp through the friend store's context without setting any
                // of its fields here.
                this.controller.friendStore.context.sendPacket(
                        new NewMarkerOp()
                                                     );
                return;
            
            case 5:
                // Attaches the main menu to the current screen's dispatcher.
                this.controller.mainMenu.attachToTarget(
                        this.controller.context.dispatcher
                                              );
                return;
            
            case 6: {
                final GameConnectionController f = this.controller;
                final ColorDialog d = f.playerWindows;
                final String name = d.redSlider.content;
                final GuildData r =
                        d.colorPicker.settings;
                
                final GameEventRouter h = f.friendStore;
                final RenderMode guild = r.emblem;
                final int level = r.thirdByte;
                final int skin = r.fourthByte;
                final int power = r.fifthByte;
                // All of these checks must pass before anything else happens. For example, a level
                // of 21 or a skin of 10 makes the branch end with no packet and no message.
                if (
                        null != name &&
                                !name.isEmpty() &&
                                (RenderMode.PRIMARY == guild ||
                                         RenderMode.SECONDARY == guild) &&
                                level >= 1 &&
                                level <= 20 &&
                                skin >= 0 &&
                                skin <= 9 &&
                                power >= 0 &&
                                power <= 3
                ) {
                    // A failed length check is the only failure in this branch that is reported to
                    // the user.
                    if (TextUtils.isLengthBetween(
                            4, 12,
                            name)
                    ) {
                        final GameContext context =
                                h.context;
                        // The packet's type is the match status as it stands at send time.
                        final int phase =
                                context.match.status;
                        final LoginPacket p =
                                new LoginPacket();
                        p.type = phase;
                        p.name = name;
                        p.item = guild;
                        p.x = level;
                        p.y = skin;
                        p.z = power;
                        context.sendPacket(p);
                    } else {
                        // name too short or too long: reset the field on every screen
                        final ObjectMapIterator it =
                                ((ListenerSet) h.cache.store).iterator();
                        while (it.hasNext()) {
                            final GameConnectionController
                                    screen = (GameConnectionController) it.next();
                            final ColorDialog v =
                                    screen.playerWindows;
                            // The field is cleared and re-added to the dispatcher on every screen
                            // in the cache's listener set, not just on this controller's screen.
                            v.redSlider.setText((String) null);
                            screen.context.dispatcher.add(v.redSlider);
                            final ConfirmDialog2 dialog =
                                    screen.notifications;
                            // The button mode and info text are set first, and the dialog is
                            // attached only after it is fully configured.
                            dialog.setButtonMode(1);
                            dialog.showInfo(ServerMessage.CHARACTER_NAME_SHORT);
                            dialog.attachToTarget(
                                    screen.context.dispatcher
                                                 );
                        }
                    }
                }
                return;
            }
            
            case 7: {
                final GameConnectionController f = this.controller;
                final ConfirmDialog m =
                        f.mainMenu;
                final String u = m.row1.content;
                final String p = m.row2.content;
                final String d = m.row3.content;
                final String c = m.row4.content;
                final AccountValidator s =
                        f.playerStore;
                final boolean valid;
                // If any of the four fields is empty, each error listener gets notifyInvalidInput.
                // In that case validateCredentials is not called and no request is sent.
                if (TextUtils.anyEmpty(new String[] { u, p, d, c })) {
                    final ObjectMapIterator it =
                            ((ListenerSet) s.errorListeners.store).iterator();
                    while (it.hasNext()) {
                        ((GameConnectionController) it.next()).notifyInvalidInput();
                    }
                    valid = false;
                } else {
                    // Only rows 1, 3 and 4 are passed to validation; row 2 is not checked here but
                    // is still sent as the password.
                    valid = s.validateCredentials(
                            u,
                            d,
                            c
                                                 );
                }
                if (valid) {
                    // The request carries rows 1, 2 and 3 as username, password and version. Row 4
                    // is used only for validation.
                    final LoginRequest request = new LoginRequest();
                    request.username = u;
                    request.password = p;
                    request.version = d;
                    s.bus.sendPacket( request );
                }
                return;
            }
            
            case 8: {
                final GameConnectionController f = this.controller;
                final HandlerRegistry s =
                        f.accountStore;
                // Branches 8 and 9 both call the account store context's connect with a new
                // ActionDispatcher4 of id 2. They differ only in the second argument: a
                // ReadmeDialogTask here, and a StatusAction with code 3 in branch 9.
                final ReadmeDialogTask task =
                        new ReadmeDialogTask(f, 0);
                s.context.connect(
                        new ActionDispatcher4(s, 2),
                        task);
                return;
            }
            
            case 9: {
                final GameConnectionController f = this.controller;
                final HandlerRegistry s =
                        f.accountStore;
                final LoginScreen loginWindow =
                        f.loginWindows;
                final StatusAction c = new StatusAction( 3, loginWindow );
                s.context.connect(
                        new ActionDispatcher4(s, 2),
                        c );
                return;
            }
            
            case 10: {
                final AbstractScreen context = this.controller.context;
                // Looks up the options panel by class in the screen's disposables and attaches it
                // to the dispatcher of that same screen.
                final OptionsPanel2 a = context.disposables.get(OptionsPanel2.class );
                a.attachToTarget(
                        context.dispatcher
                                );
                return;
            }
            
            default: {
                // Reached for id 11 and for any other unmatched id. All six trade window fields go
                // to validateRegistration, but only the name is sent, in a NameRequest on the
                // validator's bus.
                final GameConnectionController f =
                        this.controller;
                final TradeWindow t =
                        f.loginWindows.tradeWindow;
                final String username =
                        t.nameLabel.content;
                final String level = t.levelLabel.content;
                final String class_ =
                        t.classLabel.content;
                final String coins = t.goldLabel.content;
                final String guild = t.statusLabel.content;
                final String avatar = t.descriptionLabel.content;
                final AccountValidator s =
                        f.playerStore;
                if (s.validateRegistration(
                        username,
                        level,
                        class_,
                        coins,
                        guild,
                        avatar)
                ) {
                    final GameContext context =
                            s.bus;
                    final NameRequest request = new NameRequest();
                    request.name = username;
                    context.sendPacket(
                            request
                                      );
                }
            }
        }
    }
    
}

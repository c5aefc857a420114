/*
 * Joins the session owner's listener set for its lifetime and wires the game screen and the
 * settings dialog's play button to actions built around it. It also installs a menu model on the
 * menu screen. Its show methods write into shared views taken from the host's disposables: a busy
 * error dialog, or the settings dialog header that names the playing request.
 */
package unnamed;

/**
 * Controller for the jukebox screen.
 */
public final class JukeboxController implements Disposable {

    public final AbstractScreen host;
    public final TradePanel screen;
    public final SessionOwner model;
    /** The same screen as host and the same panel as screen, under the names the request uses. */
    public final AbstractScreen entity;
    public final TradePanel view;
    /** Sends the song requests through the game and shows notices on the jukebox views. */
    public final TrainerController controller;

    public JukeboxController(final AbstractScreen host, final TradePanel screen) {
        this.host = host;
        this.screen = screen;
        this.model = (SessionOwner) host.getScreenManager().serviceLocator.get(SessionOwner.class);
        this.entity = host;
        this.view = screen;
        // The trainer controller is given the model's listener set, which is the same set this
        // controller joins just below.
        this.controller = new TrainerController((GameClient) host.game, model.listeners);

        model.listeners.add(this);
        screen.gameScreen.addListener(new InputFilter(this, 1));

        final TaskRunner screens = host.disposables;

        final SettingsDialog menuScreen = screens.get(SettingsDialog.class);
        final Actor menuButton = menuScreen.playButton;
        menuButton.addListener(new ActionHandler5(1, new DispatchConsumer4(27, this)));

        // Replaces any menu model the menu screen held; the new one is bound to the model rather
        // than to this controller.
        screens.get(MenuScreen.class).menuModel = new ActionDispatcher(8, model);
    }

    @Override
    public void dispose() {
        model.listeners.remove(this);
    }

    public void showNoRequestsError() {
        Dialog dialog = host.disposables.get(Dialog.class);
        dialog.setStyle(1);
        dialog.setMessage(ServerMessage.JUKEBOX_BUSY);
        dialog.showAt(screen.stage);
    }

    // The name the song request uses for showNoRequestsError.
    public void dismiss() {
        showNoRequestsError();
    }

    public void showPlayingRequest(String nick) {
        TaskRunner screens = host.disposables;
        // A null or empty nick shows the ready message instead of a name. Otherwise the nick is
        // escaped and then formatted with PLAYING_REQUEST through the pattern "%s (%s)".
        if (nick == null || nick.isEmpty()) {
            SettingsDialog menu = screens.get(SettingsDialog.class);
            Localizer holder = menu.owner.getLocale();
            DialogWindow widget = menu.header;
            widget.setText(holder.get(ClientMessage.JUKEBOX_IS_READY));
            return;
        }
        SettingsDialog menu = screens.get(SettingsDialog.class);
        DialogWindow widget = menu.header;
        Localizer holder = menu.owner.getLocale();
        String s = TextUtil.escape(nick);
        widget.setText(holder.format("%s (%s)", ClientMessage.PLAYING_REQUEST, s));
    }
}

/*
 * Runs one of two login-screen actions for its owning controller, chosen by mode. Mode 0 blanks
 * the registration form, shows it and opens a dialog built from the three account readme texts.
 * Any other mode validates the form's six text fields and, only if they pass, sends them as a
 * ProfileRecord through the context bus.
 */
package unnamed;

public final class ReadmeDialogTask implements Runnable {

    public final int mode;
    public final GameConnectionController owner;

    public ReadmeDialogTask(GameConnectionController owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void run() {
        switch (mode) {
        case 0:
            // reset the registration form and show the account readme
            LoginScreen loginWindows = owner.loginWindows;
            TradeWindow window = loginWindows.tradeWindow;
            // Avatar goes back to the image held by the window's spec, and the six fields below
            // are emptied.
            window.avatar.setImage((Drawable) window.spec.avatar.source.get());
            TextInputWidget nameLabel = window.nameLabel;
            nameLabel.setText(null);
            window.levelLabel.setText(null);
            window.classLabel.setText(null);
            window.goldLabel.setText(null);
            window.statusLabel.setText(null);
            window.descriptionLabel.setText(null);
            loginWindows.panel.show(window);
            loginWindows.backButton.visible = true;
            Bounds chatChannel3 = loginWindows.stage;
            // Focus moves to the name field only when the screen has a stage.
            if (chatChannel3 != null) {
                chatChannel3.setKeyboardFocus(nameLabel);
            }
            ItemButton hud = owner.hud;
            ClientMessage[] messages = {
                    ClientMessage.DIALOG_MESSAGE_ACCOUNT_README_1,
                    ClientMessage.DIALOG_MESSAGE_ACCOUNT_README_2,
                    ClientMessage.DIALOG_MESSAGE_ACCOUNT_README_3,
            };
            NodeGroup background = hud.background;
            // The background group is reset before the loop, so each run shows exactly three
            // dialog entries rather than adding to earlier ones.
            background.reset2();
            Localizer localizer = hud.owner.getLocalizer();
            for (int i = 0; i < messages.length; ++i) {
                String text = localizer.getString(messages[i]);
                // Each readme text is localized and wrapped, then added in order.
                DialogWindow dialogWindow = new DialogWindow(text, hud.style.sceneNode);
                dialogWindow.setWrapped(true);
                background.addChild(dialogWindow);
            }
            hud.showDialog(owner.context.dispatcher);
            break;
        default:
            String name = owner.loginWindows.tradeWindow.nameLabel.content;
            String str2 = owner.loginWindows.tradeWindow.levelLabel.content;
            String str3 = owner.loginWindows.tradeWindow.classLabel.content;
            String str4 = owner.loginWindows.tradeWindow.goldLabel.content;
            String str5 = owner.loginWindows.tradeWindow.statusLabel.content;
            String str6 = owner.loginWindows.tradeWindow.descriptionLabel.content;
            AccountValidator validator = owner.playerStore;
            // Nothing is sent when validation fails, and the form keeps its contents.
            if (validator.validateRegistration(name, str2, str3, str4, str5, str6)) {
                GameContext bus = validator.bus;
                // The record's result comes from the current match status rather than from any
                // form field.
                int version = bus.match.status;
                DataStore deviceInfo = bus.deviceInfo;
                ProfileRecord record = new ProfileRecord();
                record.result = version;
                record.name = name;
                record.email = str2;
                record.phone = str4;
                record.address = str5;
                record.city = str6;
                // Both casts throw ClassCastException if the device info holds non-String values.
                record.summary = (String) deviceInfo.store;
                record.value = (String) deviceInfo.context;
                bus.sendPacket(record);
            }
        }
    }

}

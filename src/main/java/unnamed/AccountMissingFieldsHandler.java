/*
 * Keeps this handler in the profile model's cache from construction until dispose, and routes
 * three button clicks to actions built around it. The constructor registers itself and attaches
 * the listeners. dispose only removes the cache entry and leaves the button listeners in place.
 */
package unnamed;

/**
 * Shows the missing account fields dialog and wires the help dialog buttons.
 */
public final class AccountMissingFieldsHandler implements Disposable {

    public final AbstractScreen host;
    public final EventRegistry2 profileModel;
    public final TradePanel screen;

    public AccountMissingFieldsHandler(final AbstractScreen host, final TradePanel screen) {

        this.host = host;

        profileModel = (EventRegistry2) host.getScreenManager().serviceLocator.get(EventRegistry2.class);
        profileModel.cache.add(this);

        this.screen = screen;
        final HelpDialog staleScreen = host.disposables.get(HelpDialog.class);
        final Actor saveButton = screen.mainMenu.ammoButton;
        // The save button's action receives both this handler and the help dialog, while the
        // report and admin buttons below get ErrorAction kinds 0 and 1.
        final CaseAction clickListener = new CaseAction(this, staleScreen, 0);
        saveButton.addListener(new ActionHandler5(1, clickListener));

        final Actor reportButton = staleScreen.reportButton;
        reportButton.addListener(new ActionHandler5(1, new ErrorAction(this, 0)));
        final Actor adminButton = staleScreen.messageAdminButton;
        adminButton.addListener(new ActionHandler5(1, new ErrorAction(this, 1)));
    }

    @Override
    public void dispose() {
        profileModel.cache.remove(this);
    }

    public void showMissingFieldsError() {
        Dialog dialog = host.disposables.get(Dialog.class);
        dialog.setStyle(1);
        dialog.setMessage(ServerMessage.ACCOUNT_MISSING_FIELDS);
        dialog.showAt(screen.stage);
    }
}

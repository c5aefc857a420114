package unnamed;

/**
 * Checks the account forms before anything is sent, and receives the server's account replies.
 * A failed check shows its notice on every registered GameConnectionController and returns false.
 */
public final class AccountValidator {
    public final GameContext bus;
    /** GameConnectionControllers that show the validation and reply notices. */
    public final DataStore errorListeners;

    public AccountValidator(GameContext bus) {
        this.bus = bus;
        this.errorListeners = new DataStore(16);
        bus.registerHandler(CaseRecord.class, new DispatchConsumer4(0, this));
    }

    /**
     * The password change form: the account name, the new password and its repetition.
     */
    public final boolean validateCredentials(String username, String password, String confirm) {
        if (username.isEmpty() || password.isEmpty() || confirm.isEmpty()) {
            this.errorListeners.forEach(new EventDispatcher(0));
            return false;
        }
        return this.checkPassword(username, password, confirm);
    }

    /**
     * The account creation form: name, password and its repetition, real name, location and
     * email. Only the name length, the password and the email form are checked.
     */
    public final boolean validateRegistration(String username, String password, String confirm, String realName,
                                              String location, String email) {
        if (username.isEmpty() || password.isEmpty() || confirm.isEmpty() || realName.isEmpty()
                || location.isEmpty() || email.isEmpty()) {
            this.errorListeners.forEach(new EventDispatcher(0));
            return false;
        }
        if (username.length() < 4) {
            this.showError(ServerMessage.ACCOUNT_USERNAME_SHORT);
            return false;
        }
        if (!this.checkPassword(username, password, confirm)) {
            return false;
        }
        // An address needs one '@' with text before it and a '.' somewhere after it.
        int at = email.indexOf('@');
        if (at <= 0 || at != email.lastIndexOf('@') || email.indexOf('.', at + 2) < 0
                || email.endsWith(".")) {
            this.errorListeners.forEach(new EventDispatcher(1));
            return false;
        }
        return true;
    }

    /**
     * The repetition must match, the password must have at least 6 characters and must not
     * contain the account name.
     */
    private boolean checkPassword(String username, String password, String confirm) {
        if (!password.equals(confirm)) {
            this.showError(ServerMessage.ACCOUNT_PASSWORD_MISMATCH);
            return false;
        }
        if (password.length() < 6) {
            this.showError(ServerMessage.ACCOUNT_PASSWORD_SHORT);
            return false;
        }
        if (password.toLowerCase().contains(username.toLowerCase())) {
            this.showError(ServerMessage.ACCOUNT_PASSWORD_OBVIOUS);
            return false;
        }
        return true;
    }

    private void showError(ServerMessage message) {
        ObjectMapIterator iterator = ((ListenerSet) this.errorListeners.store).iterator();
        while (iterator.hasNext()) {
            GameConnectionController listener = (GameConnectionController) iterator.next();
            ConfirmDialog2 notifications = listener.notifications;
            notifications.setButtonMode(1);
            notifications.showInfo(message);
            notifications.showAt(listener.context.dispatcher);
        }
    }
}

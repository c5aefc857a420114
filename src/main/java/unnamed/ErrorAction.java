package unnamed;

/**
 * The help dialog's report and message-admin buttons. Kind 0 (report) opens a two-row input
 * dialog, the name and the text, whose input HelpRequestMapper 0 sends; any other kind (message
 * admin) opens a one-line prompt whose text HelpRequestMapper 1 sends. Both open on the owner's
 * stage.
 */
public final class ErrorAction implements Handler2 {
    public final AccountMissingFieldsHandler owner;
    public final int kind;

    public ErrorAction(AccountMissingFieldsHandler owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void accept(Object event) {
        AccountMissingFieldsHandler owner = this.owner;
        AbstractScreen host = owner.host;
        switch (this.kind) {
            case 0: {
                InputDialog dialog = new InputDialog(host, 2);
                dialog.setFirstText(host.getLocale().getString(ClientMessage.HELP_REPORT));
                // The name row takes at most 12 characters, as the other name prompts do.
                InputDialog nameRow = dialog.setRowTextKey(0, ClientMessage.NAME);
                nameRow.setRowColor(0, new ObjectFactory(26));
                nameRow.setRowSpacing(0, 12);
                nameRow.setListener(new HelpRequestMapper(owner, 0));
                dialog.attachToTarget(owner.screen.stage);
                return;
            }
            default: {
                ConfirmDialog3 prompt = new ConfirmDialog3(host);
                prompt.showResult(ClientMessage.HELP_MESSAGE_ADMIN);
                prompt.selection = new HelpRequestMapper(owner, 1);
                prompt.attachToTarget(owner.screen.stage);
            }
        }
    }
}

/*
 * Builds the help dialog. It has a localized title, two info messages formatted one above the
 * other, and three titled buttons for password recovery, reporting and messaging an admin, each
 * wrapped in a ClickAction. A cancel action closes it. The report and admin buttons are kept as
 * fields; the recovery button exists only inside the constructor.
 */
package unnamed;

public final class HelpDialog extends OptionsPanel2
{
    public final StyledButton messageAdminButton;
    public final StyledButton reportButton;
    
    public HelpDialog(final AbstractScreen context2) {
        super(context2, DialogType.HELP);
        final StyledButton button = UiFactory.createTitledWindow(context2, context2.getLocale().getString(ClientMessage.HELP_RECOVER_PASSWORD));
        this.reportButton = UiFactory.createTitledWindow(context2, context2.getLocale().getString(ClientMessage.HELP_REPORT));
        this.messageAdminButton = UiFactory.createTitledWindow(context2, context2.getLocale().getString(ClientMessage.HELP_MESSAGE_ADMIN));
        this.addActions(UiFactory.createWindowWithHandler(context2, ButtonAction.CANCEL, this));
        final AbstractScreen screen = this.owner;
        this.setTitle(screen.getLocale().getString(ClientMessage.HELP_TITLE));
        this.setContent(GameUtils.createCompactTable(this.createTextButton(screen.getLocale().format("%s\n\n%s\n", ClientMessage.HELP_INFO_1, ClientMessage.HELP_INFO_2)), new ClickAction(screen, button), new ClickAction(screen, this.reportButton), new ClickAction(screen, this.messageAdminButton)));
    }
}

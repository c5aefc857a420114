/*
 * A status strip that shows one log line at a time, built from the screen's default StageHolder.
 * Every logging method ends in appendLogEntry, which formats "[ label ] message" and shows it in
 * the dialog window. It also restarts a five-second delayed StatusAction. The many short methods
 * only pick the label (ACTION, BUTTON, INFORMATION or WARNING) and whether the message is a
 * localized key or plain text.
 */
package unnamed;

public final class LogScreen extends BaseScreen {
    public final AbstractScreen context;
    public final DialogWindow window;

    public LogScreen(AbstractScreen context) {
        this.context = context;
        // The holder registered under "default" supplies both the view used by the window and the
        // background drawable, so it must exist before this screen is built.
        StageHolder holder = (StageHolder) context.uiRoot.get(StageHolder.class, "default");
        this.window = new DialogWindow(null, holder.view);
        Layout layout = new Layout(this.window);
        layout.setBackground(holder.scene);
        // Minimum, preferred and maximum width all take the background's minimum width, so the
        // layout neither grows nor shrinks horizontally; the height below is fixed the same way.
        FloatConstant width = FloatConstant.of(holder.scene.minWidth);
        layout.minWidth = width;
        layout.prefWidth = width;
        layout.maxWidth = width;
        FloatConstant height = FloatConstant.of(holder.scene.minHeight);
        layout.minHeight = height;
        layout.prefHeight = height;
        layout.maxHeight = height;
        layout.padTop = FloatConstant.of(1.0F);
        layout.padBottom = FloatConstant.of(-1.0F);
        // The layout cell expands and fills the space this screen gets, while the clock label is
        // added after it and centred.
        StyleParams params = this.add(layout);
        params.expand();
        params.fill();
        this.add(new ClockLabel(context)).center();
    }

    public final void logKeyed(ClientMessage label, ClientMessage message) {
        Localizer localizer = this.context.getLocale();
        // Both the label and the message key go through the locale that the context returns at
        // call time.
        this.appendLogEntry(localizer.translate(label), localizer.translate(message));
    }

    public final void logLabeled(ClientMessage label, String message) {
        this.appendLogEntry(this.context.getLocale().translate(label), message);
    }

    public final void appendLogEntry(String label, String message) {
        // For label "A" and message "b" the window shows "[ A ] b".
        String entry = TextUtils.format("[ %s ] %s", label, message);
        this.window.setText(entry);
        // Clearing first cancels any delay still pending from an earlier entry, so only the newest
        // entry's five-second timer runs.
        this.clearActions();
        this.addAction(ActionFactory.delay(5.0F, ActionFactory.run(new StatusAction(6, this))));
    }

    public final void logAction(ClientMessage message) {
        this.logKeyed(ClientMessage.ACTION, message);
    }

    public final void logActionText(String message) {
        this.logLabeled(ClientMessage.ACTION, message);
    }

    public final void logButton(ClientMessage message) {
        this.logKeyed(ClientMessage.BUTTON, message);
    }

    public final void logInformation(ClientMessage message) {
        this.logKeyed(ClientMessage.INFORMATION, message);
    }

    public final void logInformationText(String message) {
        this.logLabeled(ClientMessage.INFORMATION, message);
    }

    public final void logWarning(ClientMessage message) {
        this.logKeyed(ClientMessage.WARNING, message);
    }

    public final void logWarningText(String message) {
        this.logLabeled(ClientMessage.WARNING, message);
    }

    // The names some callers use for logInformation and logInformationText.

    public final void showNotice(ClientMessage message) {
        this.logInformation(message);
    }

    public final void setMessage(ClientMessage message) {
        this.logInformation(message);
    }

    public final void showNotice(String message) {
        this.logInformationText(message);
    }

    public final void showInfo(String message) {
        this.logInformationText(message);
    }

    public final void showMessage(String message) {
        this.logInformationText(message);
    }

    public final void setTitle(String message) {
        this.logInformationText(message);
    }

    // The names some callers use for logWarning and logWarningText.

    public final void showWarning(ClientMessage message) {
        this.logWarning(message);
    }

    /**
     * Plain-text errors use the WARNING label, the same as showWarning.
     */
    public final void showError(String message) {
        this.logWarningText(message);
    }

    public final void showError(ClientMessage message) {
        this.logWarning(message);
    }

    // More names that callers use for logInformation, logInformationText and appendLogEntry.

    public final void showMessage(ClientMessage message) {
        this.logInformation(message);
    }

    public final void showText(String message) {
        this.logInformationText(message);
    }

    public final void showTitled(String label, String message) {
        this.appendLogEntry(label, message);
    }

    // The names some callers use for logInformationText and logButton.

    public final void append(String message) {
        this.logInformationText(message);
    }

    public final void show(String message) {
        this.logInformationText(message);
    }

    /**
     * Unlike the other aliases in this group, setState uses the BUTTON label.
     */
    public final void setState(ClientMessage message) {
        this.logButton(message);
    }
}

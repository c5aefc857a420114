package unnamed;

public abstract class WidgetFactory {
    public final ActionDispatcher owner;

    public WidgetFactory(ActionDispatcher shard) {
        this.owner = shard;
    }

    // The name some callers use for UiFactory.createScrollPane: a plain text field.
    public static ZeroSpacingLayout textField(AbstractScreen screen, DrawStyle style) {
        return UiFactory.createScrollPane(screen, style);
    }

    // The name some callers use for UiFactory.createScrollPaneWithStyle: a masked password field.
    public static ZeroSpacingLayout compactField(InfoDialog dialog, DrawStyle style) {
        return UiFactory.createScrollPaneWithStyle(dialog, style);
    }

    // The name some callers use for UiFactory.createPanelWindow.
    public static StyledButton button(InfoDialog dialog, AccountAction style) {
        return UiFactory.createPanelWindow(dialog, style);
    }

    // The name some callers use for UiFactory.createWindow: a button in the given style.
    public static StyledButton createWindow(AbstractScreen screen, Brush brush) {
        return UiFactory.createWindow(screen, brush);
    }

    /** A label with the screen skin's "default" label style. */
    public static DialogWindow createLabel(AbstractScreen screen, CharSequence text) {
        return new DialogWindow(text, screen.uiRoot);
    }

    /**
     * Builds the widget array for one named asset file.
     */
    public abstract Array2 create(String name, AssetFile file, ActorHandler handler);
}

/*
 * Static helpers that build buttons, labels, text fields and label styles from the screen's uiRoot
 * default styles, plus null checks. Click handlers on buttons are wrapped in ActionHandler5 with 1
 * as the first argument. The alias methods only forward to the builders.
 */
package unnamed;

import java.io.Serializable;
import java.util.Arrays;

public abstract class UiFactory {

    /**
     * One shared static 32000-byte array for all callers.
     */
    public static final byte[] BUFFER = new byte[32000];

    /**
     * True when both are null; otherwise the result is a.equals(b), so a non-null a against a null
     * b depends on that equals.
     */
    public static boolean equalsNullSafe(Object a, Object b) {
        if (a == null) {
            return b == null;
        } else {
            return a.equals(b);
        }
    }

    /**
     * Throws a NullPointerException whose message is the given name followed by " must not be
     * null".
     */
    public static void checkNotNull(Serializable expression, String errorMessageTemplate) {
        if (expression == null) {
            NullPointerException nullPointerException =
                new NullPointerException(errorMessageTemplate.concat(" must not be null"));
            String className = UiFactory.class.getName();
            StackTraceElement[] stack = nullPointerException.getStackTrace();
            int len = stack.length;
            int lastIndexOfThisClass = -1;
            // Keeps the last matching frame, so frames up to it are cut and the trace starts at
            // the caller. With no match the index stays -1, and copyOfRange(stack, 0, len) keeps
            // every frame.
            for (int index = 0; index < len; index++) {
                if (className.equals(stack[index].getClassName())) {
                    lastIndexOfThisClass = index;
                }
            }
            // drop the frames of this class from the reported trace
            nullPointerException.setStackTrace(Arrays.copyOfRange(stack, lastIndexOfThisClass + 1, len));
            throw nullPointerException;
        }
    }

    public static StyledButton createWindow(
            AbstractScreen screen, Brush brush) {
        StyledButton window = new StyledButton(brush);
        // Clicks run UiToggleHandler with code 3; createTitledWindow uses code 4.
        var clickListener = new UiToggleHandler(screen, 3);
        window.addListener(new ActionHandler5(1, clickListener));
        return window;
    }

    public static StyledButton createWindowFromDefault(AbstractScreen screen, ButtonAction style) {
        // Looks up the default SlotMap in uiRoot and takes the brush stored under style.
        var brushTable = (SlotMap) screen.uiRoot
            .get(SlotMap.class, "default");
        var brushStore = brushTable.slots;
        Brush brush = (Brush) brushStore.get(style);
        return createWindow(screen, brush);
    }

    public static StyledButton createPanelWindow(
            InfoDialog dialog, AccountAction style) {
        var brushTable = (SlotTable) dialog.uiRoot
            .get(SlotTable.class, "default");
        var brushStore = brushTable.table;
        Brush brush = (Brush) brushStore.get(style);
        return createWindow(dialog, brush);
    }

    public static BulletLabel createLabel(AbstractScreen screen, String text) {
        ProfileHolder labelStyle = (ProfileHolder) screen.uiRoot
            .get(ProfileHolder.class, "default");
        return new BulletLabel(text, labelStyle);
    }

    public static StyledButton createWindowWithHandler(AbstractScreen screen,
            ButtonAction style, DraggableWidget handler) {
        var brushTable = (SlotMap) screen.uiRoot
            .get(SlotMap.class, "default");
        var brushStore = brushTable.slots;
        Brush brush = (Brush) brushStore.get(style);
        StyledButton window = new StyledButton(brush);
        // Builds the same button as createWindowFromDefault, but clicks run a CaseAction with the
        // given handler and code 3.
        var clickListener = new CaseAction(screen, handler, 3);
        window.addListener(new ActionHandler5(1, clickListener));
        return window;
    }

    public static ZeroSpacingLayout createScrollPane(AbstractScreen screen,
            DrawStyle style) {
        // Text field with two listeners and a 64-character limit. One is a CaseAction with code 21
        // wrapped by TextUtils.wrapConsumer; the other is a ListenerOwner with code 18 inside an
        // IndexMatchHandler with 111.
        ZeroSpacingLayout widget = new ZeroSpacingLayout(style);
        var listener = new CaseAction(widget, screen, 21);
        widget.addListener(TextUtils.wrapConsumer(listener));
        var handler = new ListenerOwner(18, widget);
        widget.addListener(new IndexMatchHandler(111, handler));
        widget.maxLength = 64;
        return widget;
    }

    // The name some callers use for createTitledWindow.
    public static StyledButton createButton(AbstractScreen screen, String title) {
        return createTitledWindow(screen, title);
    }

    public static StyledButton createTitledWindow(AbstractScreen screen, String title) {
        BulletLabel label = createLabel(screen, title);
        label.setWrap(true);
        label.bulleted = true;
        // Uses a new Brush rather than a skin style. The label wraps and gets 8 units of left and
        // right padding before the row ends.
        StyledButton window = new StyledButton(new Brush());
        StyleParams parms = window.add(label);
        parms.padLeft = FloatConstant.of(8f);
        parms.padRight = FloatConstant.of(8f);
        parms.row();
        var clickListener = new UiToggleHandler(screen, 4);
        window.addListener(new ActionHandler5(1, clickListener));
        return window;
    }

    public static ZeroSpacingLayout createScrollPaneWithStyle(InfoDialog dialog,
            DrawStyle style) {
        // Starts from createScrollPane, then lowers maxLength from 64 to 16 and sets the PASSWORD
        // filter and the '*' mask.
        ZeroSpacingLayout widget = createScrollPane(dialog, style);
        widget.maxLength = 16;
        widget.inputHandler = TextFilters.PASSWORD;
        widget.maskChar = '*';
        // Layout is recomputed once if password mode was already on, then again after it is
        // enabled, so the new mask is applied either way.
        if (widget.passwordMode) {
            widget.updateLayout();
        }
        widget.passwordMode = true;
        widget.updateLayout();
        return widget;
    }

    // The name some callers use for createScrollPane: a plain text field.
    public static ZeroSpacingLayout createTextField(AbstractScreen screen, DrawStyle style) {
        return createScrollPane(screen, style);
    }

    // The name some callers use for createScrollPaneWithStyle: a masked password field.
    public static ZeroSpacingLayout createInputField(InfoDialog dialog, DrawStyle style) {
        return createScrollPaneWithStyle(dialog, style);
    }

    // The name some callers use for createWindowFromDefault.
    public static StyledButton createButton(AbstractScreen screen, ButtonAction style) {
        return createWindowFromDefault(screen, style);
    }

    // The name some callers use for createWindowWithHandler.
    public static StyledButton createCloseButton(AbstractScreen screen, ButtonAction style, DraggableWidget handler) {
        return createWindowWithHandler(screen, style, handler);
    }

    public static ProfileHolder createLabelStyle(com.badlogic.gdx.scenes.scene2d.ui.Skin skin, Color color) {
        // Builds the style from the skin's font, the given color, and a PIXEL drawable tinted with
        // that color.
        ProfileHolder style = new ProfileHolder();
        style.player = skin.getFont();
        style.settings = color;
        style.profile = skin.newDrawable("PIXEL", color);
        return style;
    }
}

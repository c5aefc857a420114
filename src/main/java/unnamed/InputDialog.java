/*
 * Draggable dialog with a title line, a message line, two to five labelled text fields and OK and
 * Cancel buttons, laid out as a two-column table on a textured background. The constructor builds
 * every widget, sizes the background from the row count and adds a listener to OK. The setters
 * fill in labels, field filters and length limits, and most return this for chaining. Attaching
 * the dialog to a stage focuses the first field, and getRowTexts reads back every field's text in
 * row order.
 */
package unnamed;

import java.util.ArrayList;

public class InputDialog extends DraggableWidget {
    public static final int ZERO = 0;
    public final InputDialogStyle style;

    public final DialogWindow firstInput;
    public final DialogWindow secondInput;

    public final Array2 rowInputs;
    public final Array2 rowValues;
    public final StyledButton okButton;
    public final StyledButton cancelButton;

    public Transform listener;
    public final TextureRegionDrawable frame;

    public InputDialog(AbstractScreen context, int rowCount) {
        super(context);
        // Only 2 through 5 rows are accepted; any other count throws before any widget is built.
        if (rowCount < 2 || rowCount > 5) {
            throw new IllegalArgumentException();
        }

        style = InputDialogStyle.of((TextPanelStyle) context.uiRoot.get(TextPanelStyle.class, "default"));
        firstInput = new DialogWindow(null, style.titleStyle);
        secondInput = new DialogWindow(null, style.labelStyle);

        rowInputs = new Array2<>();
        rowValues = new Array2<>();
        okButton = UiFactory.createWindowFromDefault(context, ButtonAction.OK);
        cancelButton = UiFactory.createWindowWithHandler(context, ButtonAction.CANCEL, this);
        // Default listener that stays in place until setListener replaces it.
        listener = new ModeTransform(2);

        for (int i = 0; i < rowCount; ++i) {
            rowInputs.add(new DialogWindow(null, style.labelStyle));
            rowValues.add(UiFactory.createScrollPane(context, style.fieldStyle));
        }

        // The frame strip's position in the texture depends on the row count
        int frameRegionY = (rowCount - 1) % 4 * 60 + 184;
        // For example, 2 rows give y 244, 3 give 304 and 4 give 364, while 5 wrap by the modulo to
        // 184. Every strip is 330 wide and 56 high.
        frame = new TextureRegionDrawable(new TextureRegion(style.texture, 0, frameRegionY, 330, 56));
        // The height loses 23 for each row below 5: 5 rows give 240 and 2 rows give 240 - 69 =
        // 171. The dialog is sized to the same height.
        int frameHeight = 240 - ((5 - rowCount) * 23);
        TextureRegion background = new TextureRegion(style.texture, 0, ZERO, 330, frameHeight);
        setBackground(new TextureRegionDrawable(background));
        setSize(330, frameHeight);
        pad(13, 21, 18, 22);

        Actor okActor = okButton;
        Array2 inputs = rowInputs;

        // Apply style
        StyleParams params;
        // The title and message span both columns, so each field row below can use one column for
        // its label and one for its field.
        params = add(firstInput);
        params.flags = 2;
        params.padBottom = FloatConstant.of(12);
        params.expandX();
        params.span = 2;
        params.row();

        params = add(secondInput);
        params.flags = 2;
        params.fillX();
        params.growY();
        params.span = 2;
        params.row();

        // Each row is a label 100 wide with 7 spacing after it, then a field 19 high that grows
        // across the remaining width with 31 right padding.
        for (int i = 0; i < inputs.size; ++i) {
            DialogWindow label = (DialogWindow) inputs.get(i);
            TextInputWidget field = (TextInputWidget) rowValues.get(i);
            params = add(label);
            params.setWidth(100);
            params.spaceRight(7);
            params = add(field);
            params.setHeight(19);
            params.growX();
            params.padRight = FloatConstant.of(31);
            // Only rows before the last get 4 bottom padding, so the gap between the last row and
            // the buttons comes only from their 13 top padding.
            if (i < inputs.size - 1) {
                params.padBottom = FloatConstant.of(4);
            }
            params.row();
        }

        LinearLayout2 buttonGroup = GameUtils.createGroup(okActor, cancelButton);
        buttonGroup.spacing = 2;

        // Apply style
        params = add(buttonGroup);
        params.flags = 2;
        params.padTop = FloatConstant.of(13);

        // OK is wired here after the layout is done, while Cancel received this dialog as its
        // handler when it was created.
        okActor.addListener(new ActionHandler5(1, new DispatchConsumer4(29, this)));
    }

    @Override
    public void attachTo(NodeGroup group) {
        super.attachTo(group);
        Bounds currentStage = this.stage;
        // Focus is set only when attaching actually placed the dialog on a stage. The cursor goes
        // after any text already in the first field.
        if (currentStage != null) {
            TextInputWidget first = (TextInputWidget) rowValues.first();
            currentStage.setKeyboardFocus(first);
            first.setCursorPosition(first.content.length());
        }
    }

    /** Closes the dialog once its listener has accepted the row texts. */
    public final void confirm() {
        this.hide();
    }

    /**
     * Builds a new list on each call with one content string per field. The for-update clause
     * appends the item fetched in the loop body.
     */
    public ArrayList getRowTexts() {
        ArrayList<String> texts = new ArrayList<>();
        Actor item;
        for (ListCursor it = rowValues.iterator(); it.hasNext(); texts.add(((TextInputWidget) item).content)) {
            item = ((Actor) it.next());
        }
        return texts;
    }

    /**
     * Looks up the localized text for the message and sets it as the label of row index.
     */
    public final InputDialog setRowTextKey(int index, ClientMessage message) {
        return setRowText(index, Localizer.getInstance().get(message));
    }

    public InputDialog setRowText(int index, String text) {
        ((DialogWindow) rowInputs.get(index)).setText(text);
        return this;
    }

    /**
     * Replaces the character filter of the field in row index. The index must be below the row
     * count.
     */
    public final void setRowColor(int index, CharFilter filter) {
        ((TextInputWidget) rowValues.get(index)).charFilter = filter;
    }

    /**
     * Sets the maximum length of the field in row index.
     */
    public final void setRowSpacing(int index, int length) {
        ((TextInputWidget) rowValues.get(index)).maxLength = length;
    }

    public InputDialog setListener(Transform transform) {
        listener = transform;
        return this;
    }

    public InputDialog setSecondTextKey(ClientMessage message) {
        return setSecondText(Localizer.getInstance().get(message));
    }

    public InputDialog setSecondText(String text) {
        secondInput.setText(text);
        return this;
    }

    public InputDialog setFirstText(String text) {
        firstInput.setText(text);
        return this;
    }

    // The name some callers use for setFirstText, the dialog's title line.
    public final InputDialog setTitle(String text) {
        return this.setFirstText(text);
    }

    // The name some callers use for attachToTarget.
    public final void show(Bounds stage) {
        this.attachToTarget(stage);
    }

    @Override
    public void drawTiles(Batch2 batch, float parentAlpha, float x, float y) {
        // The frame strip is drawn after the background at the same origin and at its minimum
        // size, so it appears on top of the background.
        super.drawTiles(batch, parentAlpha, x, y);
        TextureRegionDrawable drawable = frame;
        drawable.draw(batch, x, y, drawable.minWidth, drawable.minHeight);
    }
}

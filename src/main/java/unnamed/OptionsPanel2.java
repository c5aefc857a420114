/*
 * A draggable dialog laid out as three rows: a title, a filling list view, and a 29-unit action
 * bar padded 8 units from the list. All three are styled from a ComponentHolder looked up in the
 * screen's uiRoot, under "default" or a DialogType name. setContent passes a node group to the
 * list view, and addActions rebuilds the bar from the given buttons. The create helpers build
 * wrapping labels or padded, full-width layouts. Attaching gives the list's slider scroll focus
 * when a stage exists, and detaching resets the list's progress to 0.
 */
package unnamed;

public class OptionsPanel2 extends DraggableWidget {
    public final IconWidget listView;
    public final LinearLayout2 scrollBar;
    public final ComponentHolder config;
    public final DialogWindow titleField;

    public final void setContent(NodeGroup TreeNodeX) {
        this.listView.sendInput(TreeNodeX);
        invalidate();
    }

    @Override
    public void onDetached() {
        this.listView.setProgress(0.0f);
    }

    @Override
    public void attachTo(NodeGroup TreeNodeX) {
        super.attachTo(TreeNodeX);
        Bounds channel = this.stage;
        // Scroll focus is set only when a stage exists; without one, attaching does only the
        // superclass step.
        if (channel != null) {
            channel.setScrollFocus(this.listView.slider);
        }
    }

    public final BulletLabel createLabel(String title) {
        BulletLabel label = new BulletLabel(null, this.config.keyboard);
        label.setText(title);
        label.setWrap(true);
        return label;
    }

    /**
     * Wraps an untitled BulletLabel in a Layout with 8 units of top and bottom padding that fills
     * the width; createIconButton and createTextButton build the same layout around a titled,
     * wrapping label.
     */
    public final Layout createButton() {
        Layout layoutX = new Layout(new BulletLabel(null, this.config.keyboard));
        layoutX.padBottom = FloatConstant.of(8.0f);
        layoutX.padTop = FloatConstant.of(8.0f);
        layoutX.setFillWidth();
        return layoutX;
    }

    // The name some callers use for createButton.
    public final Layout buildInfoPanel() {
        return createButton();
    }

    public final Layout createIconButton(ClientMessage icon) {
        // The message is localized through the Localizer singleton before it becomes the label
        // text.
        Layout layoutX = new Layout(createLabel(Localizer.getInstance().get(icon)));
        layoutX.padBottom = FloatConstant.of(8.0f);
        layoutX.padTop = FloatConstant.of(8.0f);
        layoutX.setFillWidth();
        return layoutX;
    }

    public final Layout createTextButton(String title) {
        Layout layoutX = new Layout(createLabel(title));
        layoutX.padBottom = FloatConstant.of(8.0f);
        layoutX.padTop = FloatConstant.of(8.0f);
        layoutX.setFillWidth();
        return layoutX;
    }

    public final void addActions(StyledButton... actions) {
        LinearLayout2 bar = this.scrollBar;
        // reset2 runs before the buttons are added, so the bar holds exactly the passed buttons in
        // argument order.
        bar.reset2();
        for (StyledButton action : actions) {
            bar.addChild(action);
        }
    }

    // The name some callers use for addActions.
    public final void setButtons(StyledButton... actions) {
        addActions(actions);
    }

    // The name some callers use for addActions.
    public final void setupButtons(StyledButton... actions) {
        addActions(actions);
    }

    public OptionsPanel2 setTitle(String text) {
        this.titleField.setText(text);
        return this;
    }

    public OptionsPanel2(AbstractScreen widgetContainer, ComponentHolder componentHolder) {
        super(widgetContainer);
        this.config = componentHolder;
        this.titleField = new DialogWindow(null, componentHolder.keyboard);
        this.listView = new IconWidget(componentHolder.camera);
        this.scrollBar = new LinearLayout2();
        this.scrollBar.alignment = 1;
        bindScreen(componentHolder.mainScreen);
        // mainScreen serves both as the bound screen and, cast to PaddedDrawable, as the source of
        // the minimum size; the cast throws if it is another type.
        PaddedDrawable background = (PaddedDrawable) componentHolder.mainScreen;
        setMinSize(background.minWidth, background.minHeight);
        setPadding(14.0f, 13.0f, 9.0f, 15.0f);
        StyleParams paramsX = styled(this.titleField);
        paramsX.pad(2.0f, 8.0f, 12.0f, 0.0f);
        paramsX.commit();
        paramsX.fontScaleX = paramsX.fontScaleY = 1.0f;
        paramsX.row();
        StyleParams paramsX2 = styled(this.listView);
        paramsX2.fill();
        paramsX2.row();
        StyleParams paramsX3 = styled(this.scrollBar);
        paramsX3.padTop = FloatConstant.of(8.0f);
        paramsX3.setSize(29.0f);
        paramsX3.complete();
        paramsX3.row();
    }

    public OptionsPanel2(AbstractScreen screen) {
        this(screen, (ComponentHolder) screen.uiRoot.get(ComponentHolder.class, "default"));
    }

    public OptionsPanel2(AbstractScreen sw, DialogType dVar) {
        // Looks up the holder by the enum constant's name, so constant X uses the holder
        // registered as "X".
        this(sw, (ComponentHolder) sw.uiRoot.get(ComponentHolder.class, dVar.name()));
    }
}

/*
 * Builds the create-post dialog. A title window shows the localized author caption and a
 * 32-character input comes next. A text area of at least 9 rows holding up to 2048 characters sits
 * inside an IconWidget, and OK and Cancel buttons are created. The table's default cell settings
 * apply to the title and input rows only, because they are reset before the area's cell is added.
 */
package unnamed;

public final class CreatePostDialog extends BaseScreen {

    public final ZeroSpacingLayout body;
    public final IconWidget listView;
    public final WrappedTextArea scrollList;
    public final StyledButton okButton, cancelButton;

    public CreatePostDialog(OptionsPanel recordView) {
        var source = recordView.owner;
        var messages = source.getLocale();
        var styles = recordView.style;

        var window = new DialogWindow(null, styles.textureSet);
        window.setText(messages.get(ClientMessage.BOARD_CREATE_POST_AUTHOR));

        this.body = UiFactory.createScrollPane(source, styles.layout);

        this.body.maxLength = 32;

        var list = new WrappedTextArea(styles.layout);
        // list and scrollList are the same object, so this minRows of 1 is overwritten by the 9
        // set two lines below. The listener added here stays.
        list.minRows = 1;
        list.addListener(TextUtils.wrapConsumer(new UiToggleHandler(source, 5)));

        this.scrollList = list;
        this.scrollList.minRows = 9;
        this.scrollList.maxLength = 2048;
        this.scrollList.addListener(new IndexMatchHandler(66, new KeyFilter(0)));

        this.listView = new IconWidget(styles.group);

        var layout = new Layout(scrollList);
        layout.fillX = 1.0f;
        layout.fillY = 0.0f;
        // Every side gets 6 of padding around the text area inside the IconWidget. The area fills
        // horizontally but not vertically.
        layout.padTop = layout.padLeft = layout.padBottom = layout.padRight = FloatConstant.of(6);
        // Sets bit 2 of the alignment and clears bit 4, leaving the other bits unchanged.
        layout.align = (layout.align | 2) & ~4;

        listView.sendInput(layout);

        this.okButton = UiFactory.createWindowFromDefault(source, ButtonAction.OK);
        this.cancelButton = UiFactory.createWindowFromDefault(source, ButtonAction.CANCEL);

        // These defaults are modified in place and shape the next two rows: full fill, 20 of
        // bottom padding and the 136 and 10 values in ax and ay.
        StyleParams defaultCell = defaults;
        defaultCell.fontScaleX = defaultCell.fontScaleY = 1.0f;
        defaultCell.fill();
        defaultCell.padBottom(20.0f);
        defaultCell.ax = FloatConstant.of(136.0f);
        defaultCell.ay = FloatConstant.of(10.0f);

        add(window).row();

        add(this.body).row();

        // Resets the defaults so the IconWidget cell below gets none of the settings above. It is
        // given only expand and 5 of top padding.
        defaults.reset();

        StyleParams listCell = add(listView);
        listCell.expand();
        listCell.padTop(5.0f);

        scrollList.addListener(new ActionHandler5(1, new DispatchConsumer4(5, this)));
    }

}

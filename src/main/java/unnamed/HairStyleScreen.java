/*
 * Window for choosing a hair style and dye colour, with a live avatar preview. The constructor
 * builds a style button, a dye button and a buy button in one column, the preview beside them, and
 * a close button on a second row. Each button gets a TargetAction pointing at this window with
 * index 0, 1 or 2, and the style and dye buttons also carry a ChunkRefreshTask action.
 * setStyleIndex and setColorIndex both store the index, push it into the preview and rewrite the
 * matching button's secondary label. onDetached resets the preview and both indices to 0. reload
 * copies the played character's current hair into the preview.
 */
package unnamed;

public final class HairStyleScreen extends DraggableWidget implements Disposable {
    public final HintWidget hairStyleButton;
    public final HintWidget hairDyeButton;
    public final HintWidget buyButton;
    public final ChatPanel avatarPreview;
    /**
     * Inclusive upper bounds. setStyleIndex and setColorIndex turn any larger value into 0.
     */
    public int maxStyleIndex;
    public int maxColorIndex;
    public int styleIndex;
    public int colorIndex;
    /**
     * Starts as a ProfileInstallReporter created in the constructor.
     */
    public ScreenListener listener;

    public HairStyleScreen(AbstractScreen context0) {
        super(context0);
        // The window's background and size both come from the style registered under "default".
        StyleHolder drawableProviders = (StyleHolder) context0.uiRoot.get(StyleHolder.class, "default");
        this.avatarPreview = new ChatPanel(context0.getAssetManager());
        DialogBuilder dialogBuilder = DialogBuilder.obtain(context0);
        dialogBuilder.setTitle(ClientMessage.CHANGE_MODEL);
        dialogBuilder.setVariant(ActionType.HAIR_STYLE);
        // Index 0 ties this refresh action to the style button. The dye button below uses index 1
        // for the same purpose.
        ChunkRefreshTask refreshTask0 = new ChunkRefreshTask(context0, 0);
        // The builder's action is added before build, while the TargetAction listener is attached
        // to the finished button afterwards.
        ActionHandler5 actionHandler = new ActionHandler5(1, refreshTask0);
        dialogBuilder.actions.add(actionHandler);
        this.hairStyleButton = dialogBuilder.build();
        TargetAction target0 = new TargetAction(this, 0);
        this.hairStyleButton.addListener(new ActionHandler5(1, target0));
        DialogBuilder dialogBuilder1 = DialogBuilder.obtain(context0);
        dialogBuilder1.setTitle(ClientMessage.CHANGE_COLOR);
        dialogBuilder1.setVariant(ActionType.HAIR_DYE);
        refreshTask0 = new ChunkRefreshTask(context0, 1);
        actionHandler = new ActionHandler5(1, refreshTask0);
        dialogBuilder1.actions.add(actionHandler);
        this.hairDyeButton = dialogBuilder1.build();
        target0 = new TargetAction(this, 1);
        this.hairDyeButton.addListener(new ActionHandler5(1, target0));
        dialogBuilder1 = DialogBuilder.obtain(context0);
        dialogBuilder1.setTitle(ClientMessage.BUY_HAIR_STYLE);
        dialogBuilder1.setVariant(ActionType.OK);
        this.buyButton = dialogBuilder1.build();
        target0 = new TargetAction(this, 2);
        this.buyButton.addListener(new ActionHandler5(1, target0));
        // The close button is created with this window as its handler.
        StyledButton closeButton = UiFactory.createWindowWithHandler(context0, ButtonAction.CANCEL, this);
        this.listener = new ProfileInstallReporter();
        this.setBackground(drawableProviders.style);
        PaddedDrawable drawable0 = drawableProviders.style;
        // The window takes the background drawable's minimum size, so the frame matches the art.
        this.setSize(drawable0.minWidth, drawable0.minHeight);
        this.setPadding(14.0F, 15.0F, 12.0F, 17.0F);
        // The three buttons are stacked in one table, 180 wide, with 14 of right padding before
        // the preview.
        FlowLayout row0 = GameUtils.createTable(this.hairStyleButton, this.hairDyeButton, this.buyButton);
        row0.spacing = 1.0F;
        row0.fill();
        StyleParams cell0 = this.add(row0);
        FloatConstant padding = FloatConstant.of(14.0F);
        cell0.padRight = padding;
        cell0.setWidth(180.0F);
        cell0.scaleModeY = 1;
        cell0 = this.add(this.avatarPreview);
        cell0.grow();
        // Ending the row here puts the close button underneath. Its span of 2 covers both the
        // button column and the preview, and it is aligned right.
        cell0.row();
        cell0 = this.add(closeButton);
        cell0.span = 2;
        cell0.pad(12.0F, 0.0F, 1.0F, 3.0F);
        cell0.right();
    }

    @Override
    public final void onDetached() {
        // Puts the preview back to TIER_A. When a texture layout is loaded, it also shows the
        // first primary slot for the preview's current mode, using the mode's ordinal as the
        // column.
        Tier tier = Tier.TIER_A;
        ChatPanel preview = this.avatarPreview;
        preview.settings.rank = tier;
        TextureRegionDrawable drawable = preview.pending;
        ItemSlotLayout textures = preview.layout;
        if (textures != null) {
            ActionState state = preview.mode;
            drawable.setRegion(textures.primarySlots[0][state.ordinal()]);
            preview.setImage(drawable);
        }

        // Both indices go back to 0 and their labels are refreshed to match.
        this.setStyleIndex(0);
        this.setColorIndex(0);
    }

    @Override
    public final void attachTo(NodeGroup group0) {
        Localizer translator0 = Localizer.getInstance();
        String text = translator0.translate(ClientMessage.CHANGE_MODEL);
        this.hairStyleButton.setPrimaryText(text);
        text = translator0.translate(ClientMessage.CHANGE_COLOR);
        this.hairDyeButton.setPrimaryText(text);
        text = translator0.translate(ClientMessage.BUY_HAIR_STYLE);
        this.buyButton.setPrimaryText(text);
        super.attachTo(group0);
    }

    public final void setColorIndex(int colVal1) {
        // Only values above the maximum are replaced. For example, with maxColorIndex 9, 10
        // becomes 0.
        if (colVal1 > this.maxColorIndex) {
            colVal1 = 0;
        }

        this.colorIndex = colVal1;
        this.avatarPreview.setLevel(colVal1);
        Localizer translator = Localizer.getInstance();
        int index = this.colorIndex;
        ClientMessage colorName;
        // The index, taken modulo COUNT, picks a ColorMapping, and that value's ordinal picks the
        // colour message. Ordinal 4 gives YELLOW, while ordinal 0 or any ordinal not listed gives
        // BROWN.
        switch(ColorMapping.VALUES[index % ColorMapping.COUNT].ordinal()) {
            case 1:
                colorName = ClientMessage.GREEN;
                break;
            case 2:
                colorName = ClientMessage.PINK;
                break;
            case 3:
                colorName = ClientMessage.RED;
                break;
            case 4:
                colorName = ClientMessage.YELLOW;
                break;
            case 5:
                colorName = ClientMessage.BLUE;
                break;
            case 6:
                colorName = ClientMessage.PURPLE;
                break;
            case 7:
                colorName = ClientMessage.LUNA;
                break;
            case 8:
                colorName = ClientMessage.WHITE;
                break;
            case 9:
                colorName = ClientMessage.BLACK;
                break;
            default:
                colorName = ClientMessage.BROWN;
        }

        // The dye button's second line becomes the CURRENT message, a colon, then the colour name.
        String label = translator.format("%s: %s", ClientMessage.CURRENT, colorName);
        this.hairDyeButton.setSecondaryText(label);
    }

    public final void setStyleIndex(int style) {
        // This uses the same wrap as the colour: with maxStyleIndex 5, a style of 6 becomes 0.
        style = style > this.maxStyleIndex ? 0 : style;
        this.styleIndex = style;
        int current = this.styleIndex;
        this.avatarPreview.setCapacity(current);
        Localizer translator = Localizer.getInstance();
        Integer shownIndex = this.styleIndex;
        // Unlike the colour, the style label shows the bare number.
        String label = translator.format("%s: %s", ClientMessage.CURRENT, shownIndex);
        this.hairStyleButton.setSecondaryText(label);
    }

    /**
     * Shows the look of the character now played again, as after a purchase: the preview copies
     * its hair as the opening does (EventDispatcher case 5), and the style and colour indices
     * follow it.
     */
    public final void reload() {
        GuildData current = this.owner.getScreenManager().match.events.getCurrent();
        ChatPanel preview = this.avatarPreview;
        // Automatic refresh is turned off while both hair fields and both indices change, so the
        // preview refreshes once at the end. It is turned back on afterwards.
        preview.autoRefresh = false;
        GuildData look = preview.settings;
        // The third byte carries the style and the fourth the colour, as the two setter calls
        // below show.
        look.thirdByte = current.thirdByte;
        look.fourthByte = current.fourthByte;
        this.setStyleIndex(current.thirdByte);
        this.setColorIndex(current.fourthByte);
        preview.refresh();
        preview.autoRefresh = true;
    }

    @Override
    public final void dispose() {
        // Only the preview is disposed here, and the buttons are left alone.
        this.avatarPreview.dispose();
    }
}

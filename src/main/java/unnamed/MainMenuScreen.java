/*
 * Builds the equipment screen from a title bar, a group of the head and chest slot buttons, a
 * content table with two slot-button grids around a list view, and a log footer. Every slot button
 * is made from one style entry of the EquipmentSlots registered as default. Seven of the slot
 * buttons open tabs through TabClickListener, and addEntry puts new rows into the list between the
 * grids.
 */
package unnamed;

public final class MainMenuScreen extends BaseScreen implements Disposable {
    public final LogScreen footerPanel;

    public final StyledButton headButton;
    public final StyledButton chestButton;
    public final StyledButton legsButton;
    public final StyledButton feetButton;
    public final StyledButton handsButton;
    public final StyledButton neckButton;
    public final StyledButton leftRingButton;
    public final StyledButton rightRingButton;
    public final StyledButton mainHandButton;
    public final StyledButton offHandButton;
    public final StyledButton backButton;
    public final StyledButton ammoButton;
    public final ShopPanel trailer;
    public final ActionBarLayout menu;
    public final Resources footer;
    public final Layout listView;
    public final OptionsTable sidebar;
    public final DefaultStage panel;
    public final PreviewScreen titleBar;
    public final SettingsScreen2 scrollPane;
    public final GameScreen2 statusBar;
    public final MenuScreen2 toolbar;
    /** The party list (panel) as PartyPresenter uses it; set by the TradePanel that holds this menu. */
    public PartyView view;

    public MainMenuScreen(AbstractScreen context) {
        // The slot buttons below each read their own entry from this one style object.
        EquipmentSlots equipment = (EquipmentSlots)context.uiRoot.get(EquipmentSlots.class, "default");
        this.titleBar = new PreviewScreen(context);
        this.scrollPane = new SettingsScreen2(context);
        this.trailer = new ShopPanel(context);
        this.statusBar = new GameScreen2(context);
        this.toolbar = new MenuScreen2(context);
        this.sidebar = new OptionsTable(context);
        this.panel = new DefaultStage(context);
        this.footer = new Resources(context);
        this.menu = new ActionBarLayout(context);
        // The list view wraps scrollPane, so scrollPane must be built first.
        this.listView = new Layout(this.scrollPane);
        this.headButton = UiFactory.createWindow(context, equipment.head);
        this.chestButton = UiFactory.createWindow(context, equipment.chest);
        this.legsButton = UiFactory.createWindow(context, equipment.legs);
        this.feetButton = UiFactory.createWindow(context, equipment.feet);
        this.handsButton = UiFactory.createWindow(context, equipment.hands);
        this.neckButton = UiFactory.createWindow(context, equipment.neck);
        this.leftRingButton = UiFactory.createWindow(context, equipment.ringLeft);
        this.rightRingButton = UiFactory.createWindow(context, equipment.ringRight);
        this.mainHandButton = UiFactory.createWindow(context, equipment.mainHand);
        this.offHandButton = UiFactory.createWindow(context, equipment.offHand);
        this.backButton = UiFactory.createWindow(context, equipment.back);
        // The waist button is kept only as a local: it is placed in the weapon grid and given a
        // tab listener, but it has no field.
        Actor waist = UiFactory.createWindow(context, equipment.waist);
        this.ammoButton = UiFactory.createWindow(context, equipment.ammo);
        StyledButton ammo = this.ammoButton;
        this.footerPanel = new LogScreen(context);
        StyleParams rootParams = defaults;
        rootParams.center();
        rootParams.left();
        StyleParams titleParams = add(this.titleBar);
        titleParams.padLeft = FloatConstant.of(17.0F);
        titleParams.padRight = FloatConstant.of(13.0F);
        titleParams.top();
        // Head and chest share one cell, pushed right and taking the spare width.
        StyleParams headerParams = add(GameUtils.createGroup(this.headButton, this.chestButton));
        headerParams.padTop = FloatConstant.of(3.0F);
        headerParams.padRight = FloatConstant.of(14.0F);
        headerParams.right();
        headerParams.expandX();
        // This is the inner table, and its align flags are changed by bit operations before any
        // cell is added.
        BaseScreen content = new BaseScreen();
        // top and left alignment, bottom and right cleared
        content.align = ((content.align | 2) & ~4 | 8) & ~16;
        // Six buttons in one FlowLayout, 1 unit apart.
        FlowLayout armorGrid = GameUtils.createTable(this.legsButton, this.feetButton, this.handsButton, this.neckButton, this.leftRingButton, this.rightRingButton);
        armorGrid.spacing = 1.0F;
        content.add(armorGrid);
        // The list view takes the remaining room between the two grids.
        content.add(this.listView).grow();
        FlowLayout weaponGrid = GameUtils.createTable(this.mainHandButton, this.offHandButton, this.backButton, waist, ammo);
        // There are 20 units of padding above the weapon grid.
        weaponGrid.padTop = 20.0F;
        weaponGrid.spacing = 1.0F;
        content.add(weaponGrid);
        StyleParams contentParams = add(content);
        // The assignment stores 2 in both span and modeFlag, so the footer below also spans two
        // columns.
        Integer modeFlag = contentParams.span = 2;
        contentParams.padLeft = FloatConstant.of(62.0F);
        contentParams.padRight = FloatConstant.of(14.0F);
        contentParams.top();
        contentParams.scaleModeY = 1;
        // The content cell spans two columns, is padded 62 on the left and 14 on the right, and
        // takes the spare width.
        contentParams.expandX();
        StyleParams footerParams = add(this.footerPanel);
        footerParams.span = modeFlag;
        footerParams.padBottom = FloatConstant.of(10.0F);
        footerParams.padLeft = FloatConstant.of(99.0F);
        footerParams.padRight = FloatConstant.of(11.0F);
        footerParams.top();

        // Tab indices are legs 0, hands 1, left ring 2, right ring 3, off hand 4, main hand 5 and
        // waist 6. The head, chest, feet, neck, back and ammo buttons get no listener.
        this.legsButton.addListener(new ActionHandler5(1, new TabClickListener(this, 0)));
        this.handsButton.addListener(new ActionHandler5(1, new TabClickListener(this, 1)));
        this.leftRingButton.addListener(new ActionHandler5(1, new TabClickListener(this, 2)));
        this.rightRingButton.addListener(new ActionHandler5(1, new TabClickListener(this, 3)));
        this.offHandButton.addListener(new ActionHandler5(1, new TabClickListener(this, 4)));
        this.mainHandButton.addListener(new ActionHandler5(1, new TabClickListener(this, 5)));
        waist.addListener(new ActionHandler5(1, new TabClickListener(this, 6)));
    }

    public final void addEntry(WidgetBase screen) {
        // refresh runs only after the entry is in the list.
        this.listView.addItem(screen);
        screen.refresh();
    }

    /**
     * Only the shop panel is disposed here.
     */
    @Override
    public final void dispose() {
        this.trailer.dispose();
    }
}

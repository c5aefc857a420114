package unnamed;

import java.util.function.Consumer;

/**
 * Tabbed view with one tab and one scrollable list per ResourceScope, both keyed by scope in
 * clients and widgets.
 */
public final class MenuScreen2 extends WidgetBase {
    public static final int DEFAULT_MODE;
    // The name some callers use for DEFAULT_MODE.
    public static final int NONE = 0;
    public final LayerStack layers;
    public final StyleSet theme;
    public final StyledButton actionButton;
    public final Layout panel;
    public final LinearLayout2 primaryLayer;
    public final LinearLayout2 secondaryLayer;
    public final ObjectMap clients;
    public final ObjectMap widgets;
    public final ObjectMap reservedA;
    public final ObjectMap reservedB;
    public Consumer consumer;
    // Told when a panel is laid out; null until a listener is set.
    public LayoutListener layoutListener;

    public MenuScreen2(AbstractScreen ui) {
        StyleSet skin = (StyleSet) ui.uiRoot.get(StyleSet.class, "default");
        this.theme = skin;

        Layout holder = new Layout();
        this.panel = holder;

        LinearLayout2 layout = new LinearLayout2();
        layout.spacing = 1.0f;
        this.primaryLayer = layout;
        this.reservedA = new ObjectMap(2);
        this.reservedB = new ObjectMap(2);

        LinearLayout2 secondary = new LinearLayout2();
        secondary.spacing = 1.0f;
        this.secondaryLayer = secondary;
        this.clients = new ObjectMap(4);
        this.widgets = new ObjectMap(4);

        LayerStack group = new LayerStack();
        group.sortIndex = 1;
        group.enabled = true;
        this.layers = group;
        this.actionButton = new StyledButton(skin.effect);
        this.consumer = new DispatchConsumer2(1);

        // One tab button and one scrollable list per scope
        for (ResourceScope key : ResourceScope.values()) {
            String label = key.label;
            FlowLayout list = new FlowLayout();
            list.fill();

            IconWidget scroll = new IconWidget(this.theme.font);
            scroll.sendInput(list);

            ActiveClient tab = new ActiveClient(label, this.theme.hoverStyle);

            // The tab's buffer capacity is set before its style is created and locked.
            tab.label.setCapacity(16);
            StyleParams tabStyle = tab.createStyle(tab.label);
            tabStyle.bx = FloatConstant.of(7.0f);
            tabStyle.lock();

            // Each tab's listener holds its own scope's scroll widget and list.
            CommandDispatcher dispatcher = new CommandDispatcher(this, tab, scroll, list, 0);
            tab.addListener(new ActionHandler5(1, dispatcher));

            this.clients.put(key, tab);
            this.layers.addActor(tab);
            this.secondaryLayer.addChild(tab);

            this.widgets.put(key, scroll);
        }

        // Opens on the SCR list.
        this.panel.setContent((IconWidget) this.widgets.get(ResourceScope.SCR));

        this.applyTheme(this.theme.background);

        PaddedDrawable background = (PaddedDrawable) this.theme.background;
        // The minimum size comes from the background, which must be a PaddedDrawable or the cast
        // throws ClassCastException.
        this.setMinimumSize(background.minWidth, background.minHeight);
        // sizeInvalid is set after each padding change.
        this.padLeft = FloatConstant.of(1.0F);
        this.sizeInvalid = true;
        this.padRight = FloatConstant.of(1.0F);
        this.sizeInvalid = true;

        StyleParams panelStyle = this.styleOf(this.panel);
        panelStyle.span = 3;
        panelStyle.ax = FloatConstant.of(3.0f);
        panelStyle.bx = FloatConstant.of(1.0f);
        panelStyle.setMaxWidth(99.0F);
        panelStyle.pack();
        panelStyle.releaseLock();

        StyleParams primaryStyle = this.styleOf(this.primaryLayer);
        primaryStyle.padLeft = FloatConstant.of(23.0f);
        primaryStyle.bx = FloatConstant.of(1.0f);
        primaryStyle.expand();
        primaryStyle.collapse();

        this.styleOf(this.secondaryLayer).setScale(2.0F);
        this.styleOf(this.actionButton);
    }

    @Override
    public final void refresh() {
        // Does nothing while channel is null.
        Bounds channel = this.stage;
        if (channel != null) {
            // The panel content must be an IconWidget here.
            channel.setScrollFocus(((IconWidget) this.panel.content).slider);
        }
    }

    public final void bindEntry(ResourceScope key, ServerLoginScreen slot) {
        ActiveClient clientWidget = (ActiveClient) this.clients.get(key);
        // A tab that is not checked is flagged needsRedraw when an entry arrives for its scope.
        if (!clientWidget.checked) {
            clientWidget.needsRedraw = true;
        }

        // The key must have been registered in the constructor. Every ResourceScope value is.
        IconWidget indexWidget = (IconWidget) this.widgets.get(key);
        NodeGroup container = (NodeGroup) indexWidget.slider.child;

        container.addChild(slot);

        // Drop the oldest entry once the list grows past 50
        if (container.children.size > 50) {
            // Example: the 51st entry drops the entry at index 0, so at most 50 remain.
            container.removeChildAt(0, false);
        }

        // Progress is moved to 1.0 only while actionButton is unchecked.
        if (!this.actionButton.checked) {
            indexWidget.setProgress(1.0f);
        }

        // Each slot gets its own listener, which refers back to this screen.
        CaseAction action = new CaseAction(this, slot, 5);
        slot.addListener(new CallbackWidget(1, action));
    }

    // The name some callers use for bindEntry.
    public final void post(ResourceScope key, ServerLoginScreen slot) {
        bindEntry(key, slot);
    }

    /**
     * A line of the whisper talk with that player, in the player's own tab (reservedA the tab,
     * reservedB its list, by name), which opens beside the scope tabs the first time, or again
     * once closed or taken off (ChatMessageHandler, when the player is not found); the tab's small
     * button closes it (TaskDispatcher kind 2). The line is kept as bindEntry keeps one.
     */
    public final void bindWhisper(String name, ServerLoginScreen slot) {
        ButtonStyle tab = (ButtonStyle) this.reservedA.get(name);
        IconWidget scroll = (IconWidget) this.reservedB.get(name);
        if (tab == null || tab.parent == null || scroll == null) {
            FlowLayout list = new FlowLayout();
            list.fill();
            scroll = new IconWidget(this.theme.font);
            scroll.sendInput(list);
            tab = new ButtonStyle(name, this.theme.hoverStyle);
            tab.addListener(new ActionHandler5(1, new CommandDispatcher(this, tab, scroll, list, 0)));
            tab.layout.addListener(new ActionHandler5(1, new TaskDispatcher(this, tab, name)));
            this.reservedA.put(name, tab);
            this.reservedB.put(name, scroll);
            this.layers.addActor(tab);
            this.secondaryLayer.addChild(tab);
        }
        if (!tab.checked) {
            tab.needsRedraw = true;
        }
        NodeGroup container = (NodeGroup) scroll.slider.child;
        container.addChild(slot);
        if (container.children.size > 50) {
            container.removeChildAt(0, false);
        }
        if (!this.actionButton.checked) {
            scroll.setProgress(1.0f);
        }
        slot.addListener(new CallbackWidget(1, new CaseAction(this, slot, 5)));
    }

    static {
        DEFAULT_MODE = 0;
    }
}

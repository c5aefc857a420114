/*
 * Panel widget that builds a spaced FlowLayout inside an IconWidget scroller, styled by the host's
 * default ConnectionState2. It gives the scroller's slider scroll focus when its content is
 * released.
 */
package unnamed;

public final class SettingsScreen2 extends WidgetBase {

    public final IconWidget contentTable;
    public final FlowLayout panel;

    public final ConnectionState2 config;

    public SettingsScreen2(AbstractScreen host) {
        config = (ConnectionState2) host.uiRoot.get(ConnectionState2.class, "default");

        panel = new FlowLayout();
        panel.fill();
        panel.spacing = 10f;

        contentTable = new IconWidget(config.settings);
        contentTable.setContent(panel);

        setBackground(config.session);
        // The cast requires the session drawable to be a PaddedDrawable, and its minimum width and
        // height become the widget's size.
        PaddedDrawable drawable = (PaddedDrawable) config.session;
        setSize(drawable.minWidth, drawable.minHeight);
        setOpacity(1f);
        StyleParams params = add(contentTable);
        params.setWidth(99f);
        params.expand();
        params.fill();
    }

    @Override
    public void releaseContent() {
        Bounds scene = this.stage;
        // Scroll focus can only be set once the widget is on a stage, so a detached widget skips
        // it.
        if (scene != null)
            scene.setScrollFocus(contentTable.slider);
    }
}

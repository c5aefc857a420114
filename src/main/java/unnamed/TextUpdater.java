/*
 * Consumer that fills the options panel's second section for a HudController. It sets the
 * section's labels, scroll offset and button bar, and it shows the delete button only when the
 * tool index is at least 1.
 */
package unnamed;

public final class TextUpdater implements Consumer2 {
    public final String name, subtitle;
    public final String text;

    public final int slot;

    public TextUpdater(int slot, String name, String subtitle, String text) {
        this.slot = slot;
        this.name = name;
        this.subtitle = subtitle;
        this.text = text;
    }

    @Override
    public void accept(Object obj) {
        HudController controller = (HudController) obj;
        // The confirm button is offered only when the player's admin level is 1 or more.
        boolean showConfirm = controller.state.bus.match.cache.tool.index < 1 ? false : true;
        OptionsPanel panel = controller.host.screens.find(OptionsPanel.class);
        DeleteDialog dialog = panel.secondSection;
        // The slot given to the constructor is stored in the dialog's scrollOffset field.
        dialog.scrollOffset = slot;
        IconWidget scroller = dialog.scrollBar;
        // Each new entry starts scrolled to the top.
        scroller.setScrollY(0f);
        // Each carriage return becomes a line feed, so "\r\n" turns into two line breaks.
        String s = text.replace('\r', '\n');
        // Only the name is escaped. The subtitle and text are set as given.
        dialog.labelA.setText(TextUtil.escape(name));
        dialog.labelB.setText(subtitle);
        dialog.labelC.setText(s);
        NodeGroup buttons = panel.buttonBar;
        // The bar is cleared first so buttons from an earlier entry never remain. The delete
        // button, when shown, comes before cancel.
        buttons.clear();
        if (showConfirm)
            buttons.addChild(dialog.deleteButton);
        buttons.addChild(dialog.cancelButton);
        panel.contentTable.setContent(dialog);
        panel.setBackground(panel.style.secondaryTexture);
        Bounds scene = panel.stage;
        // Scroll focus is given to the scroller only when the panel is on a stage.
        if (scene != null)
            scene.setScrollFocus(scroller.slider);
    }
}

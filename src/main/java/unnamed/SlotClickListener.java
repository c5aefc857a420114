package unnamed;

/**
 * Click on an equipment slot: when the slot holds an item, the window's update handler gets the
 * slot and the item id; an empty slot ignores the click.
 */
public final class SlotClickListener extends ClickHandler {
    public final EquipmentWindow window;
    public final Layout view;
    public final EquipmentSlot slot;
    public final AbstractScreen screen;

    public SlotClickListener(EquipmentWindow window, Layout view, EquipmentSlot slot, AbstractScreen screen) {
        this.window = window;
        this.view = view;
        this.slot = slot;
        this.screen = screen;
    }

    @Override
    public void onClick(ChatEvent event, float x, float y) {
        Actor content = this.view.content;
        if (!(content instanceof MapEntity)) return;
        ActionListener3 handler = this.window.slotUpdateHandler;
        if (handler != null) {
            handler.onAction(this.slot, ((MapEntity) content).tileId);
        }
    }
}

/*
 * Consumer whose response to a chat event is fixed by the kind given at construction. Kinds 0 and
 * 2 show a warning dialog on the world stage. Kind 1 and any other value set the main menu footer
 * state instead. Kinds 0 and 1 use the drop-button message, and kind 2 and the rest use the junk
 * one.
 */
package unnamed;

public final class ButtonHoverHandler implements ObjectConsumer {
    public final int kind;
    public final WorldBinder context;

    public ButtonHoverHandler(WorldBinder ctx, int action) {
        this.kind = action;
        this.context = ctx;
    }

    @Override
    public final void accept(Object obj) {
        int kind = this.kind;
        ChatEvent mode = (ChatEvent) obj;
        switch (kind) {
            case 0:

                // The dialog comes from the host's disposables registry and is fully configured
                // before showAt puts it on the stage.
                Dialog recordHolder = context.host.disposables.get(Dialog.class);
                recordHolder.setKind(1);
                recordHolder.setSeverity(ClientMessage.WARNING);
                recordHolder.setButtonState(ClientMessage.BUTTON_OVER_DROP);
                recordHolder.showAt(context.world.stage);
                return;
            case 1:

                context.world.mainMenu.footerPanel.setState(ClientMessage.BUTTON_OVER_DROP);
                return;
            case 2:

                Dialog holder = context.host.disposables.get(Dialog.class);
                holder.setKind(1);
                holder.setSeverity(ClientMessage.WARNING);
                holder.setButtonState(ClientMessage.BUTTON_OVER_JUNK);
                holder.showAt(context.world.stage);
                return;
            // Any kind other than 0, 1 or 2 lands here.
            default:

                context.world.mainMenu.footerPanel.setState(ClientMessage.BUTTON_OVER_JUNK);
                return;
        }
    }
}

package unnamed;

/**
 * Handles one of the text packets TextCommandHandler registers, chosen by kind: 0 shows a
 * StringBlock's text on the status bar of every StatusBarListener, and 2 hands a MessageBlock to
 * TextCommandHandler.handleTextCommand. Kind 1 answers the server's request (RequestPacket, whose
 * body is always "r", both ways) with the same packet.
 */
public final class HandlerAction implements Handler2 {
    public final TextCommandHandler owner;
    public final int kind;

    public HandlerAction(TextCommandHandler owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void accept(Object packet) {
        switch (this.kind) {
            case 0: {
                String text = ((StringBlock) packet).text;
                ObjectMapIterator it = ((ListenerSet) this.owner.bus.store).iterator();
                while (it.hasNext()) {
                    ((StatusBarListener) it.next()).screen.mainMenu.footerPanel.logInformationText(text);
                }
                return;
            }
            case 1:
                this.owner.context.sendPacket((RequestPacket) packet);
                return;
            case 2:
                TextCommandHandler.handleTextCommand(this.owner, (MessageBlock) packet);
                return;
            default:
                throw new IllegalStateException("HandlerAction kind " + this.kind);
        }
    }
}

/*
 * Transform that checks user-entered strings and then either sends a help packet or tells every
 * registered missing-fields listener to show its error. Mode 0 expects a list of two strings and
 * sends a StringPairPacket3. Any other mode expects a single string and sends a HelpRequestPacket.
 * On success it shows the help-request-received dialog on the owner's stage. It returns, as a
 * Boolean, whether the packet was sent.
 */
package unnamed;

import java.util.List;

public final class HelpRequestMapper implements Transform {
    public final AccountMissingFieldsHandler owner;

    public final int mode;

    public HelpRequestMapper(AccountMissingFieldsHandler settingsEventRelay, int steamActionType) {
        this.mode = steamActionType;
        this.owner = settingsEventRelay;
    }

    @Override
    public final Object apply(Object params) {
        switch (this.mode) {
            case 0:
                // Only the first two list elements are read. A shorter list throws
                // IndexOutOfBoundsException, and non-String elements throw ClassCastException.
                String[] selectionParams = {
                        (String) ((List) params).get(0),
                        (String) ((List) params).get(1)
                };
                AccountMissingFieldsHandler self = this.owner;
                EventRegistry2 model = self.profileModel;
                boolean ok;
                // When anyEmpty reports an empty field, nothing is sent and the result is false.
                if (MathUtils.anyEmpty(selectionParams)) {
                    ok = false;
                    // Each entry in the cached listener set is cast, so every listener there must
                    // be an AccountMissingFieldsHandler.
                    ObjectMapIterator listeners2 = ((ListenerSet) model.cache.store).iterator();
                    while (listeners2.hasNext()) {
                        ((AccountMissingFieldsHandler) listeners2.next()).showMissingFieldsError();
                    }
                } else {
                    ok = true;
                    GameContext ctx2 = model.bus;
                    StringPairPacket3 pkt = new StringPairPacket3();
                    pkt.first = selectionParams[0];
                    pkt.second = selectionParams[1];
                    ctx2.sendPacket(pkt);
                }
                // The dialog appears only after the packet has been handed to the bus, so a failed
                // check never shows it.
                if (ok) {
                    Dialog holder2 = self.host.disposables.get(Dialog.class);
                    holder2.setKind(1);
                    holder2.setMessage(ServerMessage.HELP_REQUEST_RECEIVED);
                    holder2.showAt(self.screen.stage);
                }
                return Boolean.valueOf(ok);
            default:
                // In this mode params itself must be a String; the same check, send and dialog
                // steps follow with a single field.
                String[] modelParams = {(String) params};
                AccountMissingFieldsHandler screen = this.owner;
                EventRegistry2 modelScreen = screen.profileModel;
                boolean granted;
                if (MathUtils.anyEmpty(modelParams)) {
                    granted = false;
                    ObjectMapIterator listeners = ((ListenerSet) modelScreen.cache.store).iterator();
                    while (listeners.hasNext()) {
                        ((AccountMissingFieldsHandler) listeners.next()).showMissingFieldsError();
                    }
                } else {
                    granted = true;
                    GameContext ctx = modelScreen.bus;
                    HelpRequestPacket pkt = new HelpRequestPacket();
                    pkt.value = modelParams[0];
                    ctx.sendPacket(pkt);
                }
                if (granted) {
                    Dialog holder = screen.host.disposables.get(Dialog.class);
                    holder.setKind(1);
                    holder.setMessage(ServerMessage.HELP_REQUEST_RECEIVED);
                    holder.showAt(screen.screen.stage);
                }
                return Boolean.valueOf(granted);
        }
    }
}

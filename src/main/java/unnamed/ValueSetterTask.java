/*
 * A supplier that sends one NestedIntPacket through the party manager's event bus, carrying the
 * stored value. The payload is IndexPair.SECOND for kind 0 and IndexPair.FIRST for any other kind.
 * get returns Boolean.TRUE after the send.
 */
package unnamed;

public final class ValueSetterTask implements ValueSupplier {
    public final PartyPresenter owner;
    public final Integer value;
    public final int kind;

    public ValueSetterTask(PartyPresenter presenter, Integer value, int type) {
        this.kind = type;
        this.owner = presenter;
        this.value = value;
    }

    @Override
    public final Object get() {
        NestedIntPacket packet;
        PartyEventHandler manager;
        switch (this.kind) {
            case 0 -> {
                manager = this.owner.partyManager;
                packet = new NestedIntPacket();
                packet.payload = IndexPair.SECOND;
                packet.value = this.value;

                manager.eventBus.sendPacket(packet);
            }
            default -> {
                manager = this.owner.partyManager;
                packet = new NestedIntPacket();
                packet.payload = IndexPair.FIRST;
                packet.value = this.value;

                manager.eventBus.sendPacket(packet);
            }
        }

        // The result is the same for both kinds and does not depend on the send.
        return Boolean.TRUE;
    }
}

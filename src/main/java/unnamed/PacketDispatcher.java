package unnamed;

import android.util.Log;

/**
 * Receives the five packets of family CODE_40 (kind 0 RangePacket, 1 TripleIntPacket,
 * 2 TaggedDataRecord, 3 DetailedPacket, 4 SixIntMessage) for the CallbackBridge that GameContext
 * registers them with. The bridge has no callback for any of them and no screen reads them, so
 * each is only checked against its kind and logged.
 */
public final class PacketDispatcher implements Handler2 {
    public final CallbackBridge bridge;
    public final int kind;

    public PacketDispatcher(CallbackBridge bridge, int kind) {
        this.bridge = bridge;
        this.kind = kind;
    }

    @Override
    public void accept(Object msg) {
        Packet packet;
        switch (this.kind) {
            case 0:
                packet = (RangePacket) msg;
                break;
            case 1:
                packet = (TripleIntPacket) msg;
                break;
            case 2:
                packet = (TaggedDataRecord) msg;
                break;
            case 3:
                packet = (DetailedPacket) msg;
                break;
            default:
                packet = (SixIntMessage) msg;
                break;
        }
        Log.d("PacketDispatcher", "Unhandled " + packet);
    }
}

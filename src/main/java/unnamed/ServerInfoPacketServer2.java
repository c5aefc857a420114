package unnamed;

import java.util.ArrayList;

/**
 * A shop opening: the session id, the shop's name, the items it trades (GoldRecord) and the items
 * it crafts (FourIngredientRecipe). byteLength is the number of bytes it took when read.
 */
public final class ServerInfoPacketServer2 {
    public Integer msgId;
    public String serverInfo;
    public ArrayList goldPackets;
    public ArrayList clientUuidHex;
    public int byteLength;
}

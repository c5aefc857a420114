/*
 * Starts with an empty list, a new Cooldown and no header; every variant value produces the same
 * state.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class ListHolder {
    public List items;
    public final Cooldown buffer;
    public PairPacket2 header;

    public ListHolder(int variant) {
        switch (variant) {
            case 1:
                // Collections.emptyList is immutable, so items must be replaced rather than added
                // to.
                items = Collections.emptyList();
                buffer = new Cooldown();
                return;
            default:
                items = Collections.emptyList();
                buffer = new Cooldown();
                return;
        }
    }
}

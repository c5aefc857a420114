/*
 * Serves filtered views of the match's shared spellData list, and on construction hooks four
 * packet-type listeners into the given GameContext. Each query streams the list afresh through a
 * predicate object and collects the matches into a new list, so results track whatever the context
 * holds at call time.
 */
package unnamed;

import j$.util.Collection$_EL;
import j$.util.stream.Collectors;

import java.util.Collections;
import java.util.List;

public final class CharacterQuery implements DispatchSource {
    public final GameContext context;

    public CharacterQuery(GameContext context) {
        this.context = context;
        // Each listener gets this object plus an integer code, and they are active as soon as
        // construction ends.
        context.registerHandler(StatusPacket.class, new PacketListener(this, 0));
        context.registerHandler(AbstractPacket3.class, new EventDispatcher(this, 26));
        context.registerHandler(ValuePacket2.class, new PacketListener(this, 1));
        context.registerHandler(ListUpdatePacket.class, new EventDispatcher(this, 27));
    }

    public List getFilteredList() {
        return (List) Collection$_EL.stream((List) context.match.social.spellData)
                .filter(new IndexedPredicate(1))
                .collect(Collectors.toList());
    }

    public List getAllEntries() {
        DataFiles entries = this.context.match.social;
        return (List) Collection$_EL.stream((List) entries.spellData)
                .filter(new FilterPredicate(2, entries))
                .collect(Collectors.toList());
    }

    public List searchEntries() {
        GameContext context = this.context;
        String query = context.match.searchField.text.trim();

        // A query that is empty after trimming, such as three spaces, returns an immutable empty
        // list without scanning spellData.
        if (query.isEmpty()) {
            return Collections.emptyList();
        }

        return (List) Collection$_EL.stream((List) context.match.social.spellData)
                .filter(new FilterPredicate(1, query))
                .collect(Collectors.toList());
    }
}

/*
 * Resolves a guild name to its id by scanning host.match.events.entries in iteration order,
 * ignoring case. It returns the first match's guildId, or null when nothing matches.
 */
package unnamed;

public final class NamedIdLookup {

    public final GameContext host;

    public NamedIdLookup(GameContext host) {
        this.host = host;
    }

    public Integer findIdByName(String name) {
        ArrayIterator iterator = host.match.events.entries.values();

        while (iterator.hasNext()) {
            GuildData guild = (GuildData) iterator.next();

            // A null name matches nothing, because equalsIgnoreCase(null) is false, so the method
            // then returns null.
            if (guild.name.equalsIgnoreCase(name)) {
                return guild.guildId;
            }
        }

        return null;
    }

    // The name some callers use for findIdByName.
    public Integer idOf(String name) {
        return findIdByName(name);
    }
}

/*
 * Registers the thirteen guild-related packet handlers with the game context and answers guild
 * checks for them. Each handler is a GuildEventHandler that gets this registry and its own index
 * from 0 to 12. The require methods read the cached player's guild title and strength. When a
 * check fails they show a dialog, or send a change notice, to each connection in handlers, and
 * return false so the caller can stop.
 */
package unnamed;

public final class MessageHandlerRegistry {
    public final GameContext app;
    // The name some callers use for app.
    public final GameContext context;
    public final DataStore handlers;

    public MessageHandlerRegistry(GameContext app) {
        this.app = app;
        this.context = app;
        // Each GuildEventHandler gets this registry and a distinct index, which decides how it
        // handles that packet class.
        app.registerHandler(NullableIntValue.class, new GuildEventHandler(this, 0));
        app.registerHandler(GuildReplyPacket.class, new GuildEventHandler(this, 7));
        app.registerHandler(BlockRecord.class, new GuildEventHandler(this, 8));
        app.registerHandler(TaggedNameList.class, new GuildEventHandler(this, 9));
        app.registerHandler(PacketNamedEntry.class, new GuildEventHandler(this, 10));
        app.registerHandler(PageKeyV2.class, new GuildEventHandler(this, 11));
        app.registerHandler(SingleIntPacket.class, new GuildEventHandler(this, 12));
        app.registerHandler(FillByteOp.class, new GuildEventHandler(this, 1));
        app.registerHandler(PacketRegister.class, new GuildEventHandler(this, 2));
        app.registerHandler(TextValue.class, new GuildEventHandler(this, 3));
        app.registerHandler(FixedStringList.class, new GuildEventHandler(this, 4));
        app.registerHandler(SingleIntegerPacket.class, new GuildEventHandler(this, 5));
        app.registerHandler(Int32Record.class, new GuildEventHandler(this, 6));
        // handlers is assigned only after all registrations have run.
        this.handlers = new DataStore(16);
    }

    /**
     * Null or empty codes and one-character codes notify listeners with EventDispatcher 13 or 14
     * and return false; "AB" and "ABC" return true, while "ABCD" returns false with no notice.
     */
    public final boolean isValidCode(String code) {
        DataStore handlers = this.handlers;
        if (code != null && !code.isEmpty()) {
            if (code.length() < 2) {
                handlers.forEach(new EventDispatcher(14));
                return false;
            } else {
                return code.length() <= 3;
            }
        } else {
            handlers.forEach(new EventDispatcher(13));
            return false;
        }
    }

    /**
     * Membership is checked first, so a player without a guild sees only the not-member dialog; a
     * strength above 1 then shows GUILD_ACCESS_NOT_ALLOWED to every connection.
     */
    public final boolean requireGuildAccess() {
        ObjectMapIterator iterator;
        if (!this.requireGuildMembership()) {
            return false;
        } else if (this.app.match.cache.strength > 1) {
            iterator = ((ListenerSet) this.handlers.store).iterator();

            while (iterator.hasNext()) {
                Connection connection = (Connection) iterator.next();
                Dialog dialog = connection.app.registry.get(Dialog.class);
                dialog.setMode(1);
                dialog.setMessage(ServerMessage.GUILD_ACCESS_NOT_ALLOWED);
                dialog.show(connection.view.stage);
            }

            return false;
        } else {
            return true;
        }
    }

    public final boolean requireGuildMembership() {
        ObjectMapIterator iterator;
        // A title that is empty after trimming counts as having no guild; "   " fails just like
        // "".
        if (this.app.match.cache.title.trim().isEmpty()) {
            iterator = ((ListenerSet) this.handlers.store).iterator();

            while (iterator.hasNext()) {
                Connection connection = (Connection) iterator.next();
                Dialog dialog = connection.app.registry.get(Dialog.class);
                dialog.setMode(1);
                dialog.setMessage(ServerMessage.GUILD_NOT_MEMBER);
                dialog.show(connection.view.stage);
            }

            return false;
        } else {
            return true;
        }
    }

    public final boolean requireNoGuild() {
        ObjectMapIterator iterator;
        // The reverse of requireGuildMembership: passes only when the trimmed title is empty and
        // otherwise calls notifyChange on each connection.
        if (!this.app.match.cache.title.trim().isEmpty()) {
            iterator = ((ListenerSet) this.handlers.store).iterator();

            while (iterator.hasNext()) {
                ((Connection) iterator.next()).notifyChange();
            }

            return false;
        } else {
            return true;
        }
    }
}

/*
 * Supplier that runs one of three guild-related requests on a Connection's registry and always
 * returns Boolean true. Kind 0 sends the status and guild fields as a ThreeStringRecord, unless
 * requireNoGuild holds and the scheduler refuses a permit; then every connection in the registry's
 * handlers is cancelled instead. Kind 1 sends an OptionalInteger with the status when
 * requireGuildAccess holds, and any other kind sends a MembershipRequest when
 * requireGuildMembership holds. Both of those then call MathUtil.applyIndex on the owner's screen
 * with 6.
 */
package unnamed;

public final class PostTask implements ValueSupplier {
    public final int kind;
    public final Connection owner;

    public PostTask(Connection owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object get() {
        switch (this.kind) {
            case 0: {
                final MessageHandlerRegistry registry = this.owner.registry;
                final GameContext context = registry.app;
                final boolean requireNoGuild = registry.requireNoGuild();
                // tryAcquire is called only when requireNoGuild is true; when it is false the
                // record is sent with no permit taken.
                if (requireNoGuild && !context.match.scheduler.tryAcquire(1, 50000)) {
                    final ObjectMapIterator iterator = ((ListenerSet) registry.handlers.store).iterator();
                    while (iterator.hasNext()) {
                        ((Connection) iterator.next()).cancel();
                    }
                    // Returns after cancelling, without sending the record.
                    return Boolean.valueOf(true);
                }
                final ServiceRegistry2 match = context.match;
                // Copies the status plus the guild tag, name and description into one packet.
                final ThreeStringRecord record = new ThreeStringRecord();
                record.version = match.status;
                record.token = match.guild.key;
                record.name = match.guild.name;
                record.description = match.guild.description;
                context.sendPacket(record);
                return Boolean.valueOf(true);
            }
            case 1: {
                final Connection owner = this.owner;
                final MessageHandlerRegistry registry = owner.registry;
                if (registry.requireGuildAccess()) {
                    final GameContext context = registry.app;
                    final OptionalInteger request = new OptionalInteger();
                    request.value = context.match.status;
                    context.sendPacket(request);
                    MathUtil.applyIndex(owner.screen, 6);
                }
                // The result is true whether or not the packet was sent.
                return Boolean.valueOf(true);
            }
            default: {
                final Connection owner = this.owner;
                final MessageHandlerRegistry registry = owner.registry;
                if (!registry.requireGuildMembership()) {
                    return Boolean.valueOf(true);
                }
                final GameContext context = registry.app;
                final MembershipRequest request = new MembershipRequest();
                request.status = context.match.status;
                context.sendPacket(request);
                MathUtil.applyIndex(owner.screen, 6);
                return Boolean.valueOf(true);
            }
        }
    }

}

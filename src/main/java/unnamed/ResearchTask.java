/*
 * Runnable that sends a timed request for the selected guild entry. kind 0 sends a ColorPayload
 * with value, the entry's rank and the current clock tick, and every other kind sends a
 * TimeMessage with value and tick. Both paths first require a selected entry whose status is
 * Tier3.LOW, and both finish by setting the match status delay to 120.
 */
package unnamed;

public final class ResearchTask implements Runnable {
    
    public final int value;
    public final SpellCastController owner;
    public final int kind;

    public ResearchTask(SpellCastController controller, int value, int kind) {
        this.kind = kind;
        this.owner = controller;
        this.value = value;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                GameContext game = owner.game;
                WorldSession guildManager = game.match.events;
                GuildData guild = guildManager.getSelectedEntry();
                // With no selected entry, or with any other status, the task returns without
                // sending and leaves the delay untouched.
                if (guild == null || guild.status != Tier3.LOW)
                    return;
        
                Tier cardRarity = guild.rank;
        
                Clock clock = Clock.now();
                int time = clock.tick;
        
                ColorPayload pkt = new ColorPayload();
                pkt.first = value;
                pkt.style = cardRarity;
                pkt.second = time;
                game.sendPacket(pkt);
        
                game.match.stats.status.setDelay(120);
                break;
            }
            // Every kind other than 0 lands here.
            default: {
                GameContext game = owner.game;
                WorldSession guildManager = game.match.events;
                GuildData guild = guildManager.getSelectedEntry();
                if (guild == null || guild.status != Tier3.LOW)
                    return;
        
                Clock clock = Clock.now();
                int time = clock.tick;
        
                TimeMessage pkt = new TimeMessage();
                pkt.value = value;
                pkt.time = time;
                game.sendPacket(pkt);
        
                game.match.stats.status.setDelay(120);
                break;
            }
        }
    }

}

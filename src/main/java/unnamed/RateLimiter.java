package unnamed;

import java.util.ArrayList;

/**
 * State that paces the player's actions. Kind 1 (the match's) keeps the recent chat entries and
 * the cooldown of the flood warning. Kind 2 (the session's) keeps the selected spell, the cast that
 * waits for its cooldown and the cooldown between casts. The fields of the other kind stay null.
 */
public final class RateLimiter {
    public final int kind;
    /** Recent TaggedMessage entries (kind 1). */
    public final Object entries;
    /** A Cooldown (kind 1). */
    public final Object cooldown;
    /** A Cooldown (kind 2). */
    public final Object castCooldown;
    /** The RepeatingTimerTask of the cast that is waiting, or null (kind 2). */
    public Object pendingCast;
    /** The spell id that is selected, or 0 for none (kind 2). */
    public int selectedSpell;

    public RateLimiter(int kind) {
        this.kind = kind;
        this.selectedSpell = 0;
        if (kind == 1) {
            this.entries = new ArrayList();
            this.cooldown = new Cooldown();
            this.castCooldown = null;
        } else {
            this.entries = null;
            this.cooldown = null;
            this.castCooldown = new Cooldown();
        }
    }

    /**
     * Drops the spell selection, as another action on the map does: afterwards no spell is
     * selected.
     */
    public void reset() {
        this.selectedSpell = 0;
    }
}

/*
 * Draws through the base widget only while enabled, the mode is TIER_A or TIER_D, and a region is
 * set.
 */
package unnamed;

public final class FilteredRenderer extends GuardedWidget {
    public Tier mode;
    public boolean enabled;

    @Override
    public final void draw(Batch2 batch) {
        if (this.enabled) {
            Tier mode = this.mode;
            if ((mode == Tier.TIER_A || mode == Tier.TIER_D) && this.region != null) {
                super.draw(batch);
            }
        }

    }
}

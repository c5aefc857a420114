package unnamed;

/**
 * Kind 0 nudges the slider. Any other kind runs the owner's callback and then hides it.
 */
public final class TickTask implements Runnable {
    public final SettingsScreen owner;
    public final int kind;

    public TickTask(SettingsScreen screen, int option) {
        this.kind = option;
        this.owner = screen;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0 -> {
                ProgressBar bar = this.owner.slider;
                // Adds 1/120 per run, clamped to 0..1, so an empty bar is full after 120 runs.
                bar.fillRatio = MathHelper.clampFloat(bar.fillRatio + 0.008333334f, 0.0f, 1.0f);
            }
            default -> {
                SettingsScreen owner = this.owner;
                // The callback runs before refresh.
                owner.callback.run();

                owner.hide();
            }
        }
    }
}

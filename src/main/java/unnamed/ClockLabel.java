/*
 * Shows the current time in a DialogWindow sized to the "default" ComponentPair's background. It
 * rewrites the text only once a second has passed since the last write.
 */
package unnamed;

import j$.time.Instant;

public final class ClockLabel extends Layout {
    public final StringBuilder timeBuilder;
    public final DialogWindow clockLabel;
    public long lastUpdate;

    public ClockLabel(AbstractScreen context) {
        final var pair = (ComponentPair) context.uiRoot
            .get(ComponentPair.class, "default");
        clockLabel = new DialogWindow(null, pair.layer);
        clockLabel.setAlignment(1);
        timeBuilder = new StringBuilder();
        setContent(clockLabel);
        setBackground(pair.view);
        // Width bounds come from the background's minWidth. The next line then replaces the height
        // bounds with its minHeight.
        minWidth = minHeight = prefWidth = prefHeight = maxWidth = maxHeight =
            FloatConstant.of(((PaddedDrawable) pair.view).minWidth);
        minHeight = prefHeight = maxHeight =
            FloatConstant.of(((PaddedDrawable) pair.view).minHeight);
        // Padding of 1 on top and -1 below leaves the total vertical padding at zero.
        padTop = FloatConstant.of(1);
        padBottom = FloatConstant.of(-1);
    }

    @Override
    public final void act(float delta) {
        super.act(delta);
        final var clock = Clock.now();
        /* Refresh the text at most once per second. */
        if ((clock.nanos - lastUpdate) / 1_000_000L < 1000) {
            return;
        }
        // The one builder is cleared and reused for every refresh instead of building a new
        // string.
        timeBuilder.delete(0, timeBuilder.length());
        clock.formatter.formatTo(Instant.ofEpochMilli(clock.epochMillis), timeBuilder);
        clockLabel.setText(timeBuilder);
        lastUpdate = clock.nanos;
    }
}

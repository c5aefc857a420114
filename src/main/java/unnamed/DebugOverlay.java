/*
 * Shows a five-line debug panel with frame rate, screen size, viewport size, used Java heap and
 * allocated native heap. It rewrites its labels on every act call, then resizes and repositions
 * itself at the top of the viewport. Each label has its own StringBuilder, which is cleared and
 * refilled each frame rather than replaced.
 */
package unnamed;

import android.os.Debug;

public final class DebugOverlay extends BaseScreen {

    public final DialogWindow fpsLabel;
    public final DialogWindow screenSizeLabel;
    public final DialogWindow viewportLabel;
    public final DialogWindow javaHeapLabel;
    public final DialogWindow nativeHeapLabel;
    public final StringBuilder fpsText;
    public final StringBuilder screenSizeText;
    public final StringBuilder viewportText;
    public final StringBuilder javaHeapText;
    public final StringBuilder nativeHeapText;

    /**
     * The labels start without text. They are stacked one per row, left aligned, over a PIXEL
     * drawable colored with ColorUtil.ofAlpha(128), with 15 units of padding around the panel.
     */
    public DebugOverlay(AbstractScreen screen) {
        this.fpsLabel = new DialogWindow(null, screen.uiRoot);
        this.screenSizeLabel = new DialogWindow(null, screen.uiRoot);
        this.viewportLabel = new DialogWindow(null, screen.uiRoot);
        this.javaHeapLabel = new DialogWindow(null, screen.uiRoot);
        this.nativeHeapLabel = new DialogWindow(null, screen.uiRoot);
        this.fpsText = new StringBuilder();
        this.screenSizeText = new StringBuilder();
        this.viewportText = new StringBuilder();
        this.javaHeapText = new StringBuilder();
        this.nativeHeapText = new StringBuilder();
        this.touchMode = 2;
        this.setBackground(screen.uiRoot.newDrawable("PIXEL", ColorUtil.ofAlpha(128)));
        this.defaults.left();
        this.add(this.fpsLabel).row();
        this.add(this.screenSizeLabel).row();
        this.add(this.viewportLabel).row();
        this.add(this.javaHeapLabel).row();
        this.add(this.nativeHeapLabel).row();
        this.pad(15.0F);
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        StringBuilder text = this.fpsText;
        // setLength(0) empties the builder but keeps its capacity, so one buffer per label serves
        // every frame.
        text.setLength(0);
        text.append("FPS: ").append(PixmapLoader.settings.framesPerSecond);
        this.fpsLabel.setText(this.fpsText);
        text = this.screenSizeText;
        text.setLength(0);
        text.append("Screen Size: ").append(PixmapLoader.settings.width).append(", ").append(PixmapLoader.settings.height);
        this.screenSizeLabel.setText(this.screenSizeText);
        text = this.viewportText;
        text.setLength(0);
        text.append("Viewport Size: ").append(this.stage.viewport.width).append(", ").append(this.stage.viewport.height);
        this.viewportLabel.setText(this.viewportText);
        text = this.javaHeapText;
        text.setLength(0);
        text.append("Java Heap Size: ");
        // Used heap is totalMemory minus freeMemory, divided by 1,000,000 with integer division.
        // For example, 52,900,000 bytes shows as 52 MB.
        text.append((Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory()) / 1000000L).append(" MB");
        this.javaHeapLabel.setText(this.javaHeapText);
        text = this.nativeHeapText;
        text.setLength(0);
        text.append("Native Heap Size: ");
        text.append(Debug.getNativeHeapAllocatedSize() / 1000000L).append(" MB");
        this.nativeHeapLabel.setText(this.nativeHeapText);
        // pack has to run before setPosition, which reads the new height to line the panel's top
        // edge up with the viewport's top.
        this.pack();
        this.validate();
        // keep the overlay pinned to the top of the viewport
        this.setPosition(0.0F, this.stage.viewport.height - this.height);
    }
}

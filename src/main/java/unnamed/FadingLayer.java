/*
 * ScrollPane that mirrors its vertical scroll position onto the owner's scroll bar slider,
 * inverted.
 */
package unnamed;

public final class FadingLayer extends ScrollPane {

    public final IconWidget owner;

    public FadingLayer(IconWidget owner) {
        super(null);
        this.owner = owner;
    }

    @Override
    public final void setScrollY(float value) {
        scrollY = value;

        ValueSlider panel = owner.scrollBar.chartView;
        float totalHeight = maxScrollY;

        // Slider events are off while its value is set, so the change made here does not fire the
        // slider's listeners. They come back on afterwards.
        panel.firesEvents = false;

        float heightRatio;

        // Example: with maxScrollY 200 and value 50, the ratio is 0.25 and the slider is set to
        // 0.75. With nothing to scroll, the ratio is 0 and the slider is set to 1.
        if (totalHeight != 0) {
            heightRatio = MathUtils.clamp(value / totalHeight, 0, 1);
        } else {
            heightRatio = 0;
        }

        panel.setValue(1 - heightRatio);
        panel.firesEvents = true;
    }
}

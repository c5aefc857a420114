package unnamed;

/**
 * One tab of a tab bar: its header and, in a row below the header, the controls the tab holds.
 * padLeft and padRight keep the header away from its neighbours.
 */
public final class TabCell extends ControlGroup {
    public final Actor header;
    public float padLeft;
    public float padRight;

    public TabCell(Actor header) {
        this.header = header;
    }

    /** Width of the tab's header in the tab bar, padding included. */
    public final float headerWidth() {
        float width = this.header != null ? this.header.width : 0.0F;
        return this.padLeft + width + this.padRight;
    }
}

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
}

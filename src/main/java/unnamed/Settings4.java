package unnamed;

/**
 * How one NPC sprite is drawn: its offsets, the extra shift while attacking, the extra height of
 * its name plate, whether it is translucent, whether its marker shows, and whether its sheet has
 * more than one frame per animation.
 */
public final class Settings4 {
    public int offsetX;
    public int offsetY;
    public int attackOffsetX;
    public int attackOffsetY;
    public int extraHeight;
    public boolean translucent;
    public boolean showMarker = true;
    public boolean multiFrame = true;
}

/*
 * Holds grid layout defaults: one column and one row, spacing 2 on both axes, start index 0, and
 * no wrap.
 */
package unnamed;

public final class LayoutSettings extends ActorHandler
{
    public int columns;
    public int rows;
    public int spacingX;
    public int spacingY;
    public int startIndex;
    public boolean wrap;
    
    public LayoutSettings() {
        this.startIndex = 0;
        this.wrap = false;
        this.columns = 1;
        this.rows = 1;
        this.spacingX = 2;
        this.spacingY = 2;
    }
}

package unnamed;

/**
 * One region of a texture atlas file: its page, name and index (-1 when it has none), where it
 * lies on the page, its offset and original size before whitespace was stripped, its rotation,
 * and any extra named int values.
 */
public final class Settings2 {
    public SessionState2 page;
    public int index;
    public String name;
    public int left;
    public int top;
    public int width;
    public int height;
    public int offsetX;
    public int offsetY;
    public int originalWidth;
    public int originalHeight;
    public int degrees;
    public boolean rotate;
    public String[] names;
    public int[][] values;
}

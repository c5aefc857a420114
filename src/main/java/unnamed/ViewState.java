/*
 * Mutable view data owned by a GameScreen3: width, height, index, and a Position3 created fresh
 * for each instance.
 */
package unnamed;

public final class ViewState {
    public final GameScreen3 owner;
    public float width;
    public float height;
    public Position3 sprite;
    public int index;

    public ViewState(GameScreen3 owner) {
        this.owner = owner;
        this.sprite = new Position3();
    }
}

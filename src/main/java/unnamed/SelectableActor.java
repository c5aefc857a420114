/*
 * Row widget that stacks an image cell, inside layout, above a progress bar and attaches a Scroll
 * listener built with the given offset. While selectedIndex is positive, act swaps the row
 * background and image according to scroll.isPressed(). drawChildren then draws the hovered
 * drawable over the children at the widget's top-left corner, at its minimum size.
 */
package unnamed;

public final class SelectableActor extends BaseScreen {

    public final Scroll scroll;
    public int count;
    public final Layout layout;
    public final ProgressBar renderer;
    public final ImageWidget emptyItems;
    public Drawable[] rows;
    public final GameScreen2 game;
    public int selectedIndex;
    public Drawable hovered;

    public SelectableActor(GameScreen2 game, int offset) {
        super();
        this.emptyItems = new ImageWidget(null, ViewportScaler.NONE, 0);
        this.layout = new Layout(emptyItems);
        this.game = game;
        this.renderer = new ProgressBar(game.skin.listeners);
        this.renderer.padding = 0;
        touchMode = 1;
        // The offset is kept as userObject and is also passed to the Scroll listener.
        this.userObject = offset;
        {
            StyleParams style = add(layout);
            style.expand();
            style.pad(1.0F, 1.0F, 0.0F, 1.0F);
            style.align();
            style.row();
        }
        {
            StyleParams style = add(renderer);
            style.padTop(6.0F);
            style.padBottom(4.0F);
            style.fillX();
        }
        this.scroll = new Scroll(this, offset);
        addListener(scroll);
    }

    @Override
    public final void drawChildren(Batch2 batch, float alpha) {
        super.drawChildren(batch, alpha);
        Drawable drawable = hovered;
        if(drawable != null) {
            float x = this.x;
            // y is moved down from the top edge by the drawable's minimum height, so it sits at
            // the top-left corner; the casts require hovered to be a PaddedDrawable.
            float y = this.y + this.height - ((PaddedDrawable) drawable).minHeight;
            float width = ((PaddedDrawable) drawable).minWidth;
            float height = ((PaddedDrawable) drawable).minHeight;
            drawable.draw(batch, x, y, width, height);
        }
    }

    @Override
    public final void act(float delta) {
        super.act(delta);
        // With selectedIndex at 0 or below, the last background and image are left unchanged.
        if(selectedIndex <= 0) {
            return;
        }
        int state = scroll.isPressed() ? 1 : 0;
        // State 1 (pressed) selects the skin sprite and rows[1], while state 0 clears the
        // background and selects rows[0]. rows therefore needs at least two entries, and a null
        // rows clears the image.
        TextureRegionDrawable background = state != 0 ? this.game.skin.sprite : null;
        layout.setBackground(background);
        Drawable[] rows = this.rows;
        Drawable row = rows != null ? rows[state] : null;
        emptyItems.setImage(row);
    }
}

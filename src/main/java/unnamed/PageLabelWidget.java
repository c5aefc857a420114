/*
 * Image widget that, when built, maps the page number through the viewport to a token, starts an
 * asset load for it and keeps the name the load returns in labelText. dispose unloads that name;
 * getDuration and getElapsed simply report minHeight and minWidth.
 */
package unnamed;

public final class PageLabelWidget extends ImageWidget implements Disposable {

    public final AbstractScreen context;

    public String labelText;

    public float minWidth;
    public float minHeight;

    public final TextureRegionDrawable tooltip;

    public final boolean visible;

    public PageLabelWidget(AbstractScreen context, int pageNumber) {
        super(null, ViewportScaler.NONE, 0);
        this.context = context;
        this.tooltip = new TextureRegionDrawable();
        this.visible = true;

        int token = context.getViewport().lookup(pageNumber).code;

        this.labelText = context.getAssetManager().load(token, new DispatchConsumer4(25, this));
    }

    // The name some callers use for setDrawable.
    public void refreshView(Drawable drawable) {
        this.setDrawable(drawable);
    }

    /**
     * Releases the loaded asset
     */
    @Override
    public void dispose() {
        // labelText is cleared after unloading, so a second dispose finds null and does nothing.
        final String name = this.labelText;
        if (name != null) {
            this.context.getAssetManager().unload(name);
            this.labelText = null;
        }
    }

    @Override
    public float getDuration() {
        return this.minHeight;
    }

    @Override
    public float getElapsed() {
        return this.minWidth;
    }

}

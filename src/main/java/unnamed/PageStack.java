package unnamed;

/**
 * Shows one page at a time: show puts the page in place of the current one and remembers it.
 */
public final class PageStack extends NodeGroup {
    public Actor currentPage;

    public final void show(Actor page) {
        if (this.currentPage == page) return;
        if (this.currentPage != null) {
            this.removeChild(this.currentPage, true);
        }
        this.currentPage = page;
        if (page != null) {
            this.addChild(page);
            page.setPosition((this.width - page.width) / 2.0F, (this.height - page.height) / 2.0F);
        }
    }

    @Override
    public void setSize(float width, float height) {
        super.setSize(width, height);
        Actor page = this.currentPage;
        if (page != null) {
            page.setPosition((width - page.width) / 2.0F, (height - page.height) / 2.0F);
        }
    }
}

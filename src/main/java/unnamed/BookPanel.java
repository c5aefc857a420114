package unnamed;

/**
 * Window of an opened book: the pages, one under the other, with the book's owner and source.
 */
public final class BookPanel extends DraggableWidget {
    public final Object style;
    public final NodeGroup pages;
    public ElementKind source;
    public ProfileData profile;

    public BookPanel(AbstractScreen owner) {
        super(owner);
        BookStyle style = (BookStyle) owner.uiRoot.get(BookStyle.class, "default");
        this.style = style;
        this.pages = new ControlGroup();
        this.setBackground(style.background);
        this.add(this.pages).expand();
    }

    public final void setSource(ElementKind source) {
        this.source = source;
    }

    public final void setProfile(ProfileData profile) {
        this.profile = profile;
    }

    /** Shows the book on the stage's root, sized to its pages. */
    public final void open(Bounds stage) {
        this.setSize(this.getRatio(), this.getLevel());
        this.attachToTarget(stage);
    }
}

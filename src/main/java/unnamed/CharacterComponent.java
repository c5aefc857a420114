package unnamed;

/**
 * The character window: its item list is the drag and drop that item targets join.
 */
public final class CharacterComponent {
    public final ComponentHost itemList = new ComponentHost();
}

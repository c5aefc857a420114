package unnamed;

/**
 * A screen's view of the player's own gold, which it shows again from the inventory after the
 * amount changed (the jukebox's price paid).
 */
public interface ProfileView {
    void refresh();
}

package unnamed;

/**
 * Told when the player's name, title or karma changes; each call carries the new value.
 */
public interface PlayerStatsListener {
    void onNameChanged(String name);

    void onTitleChanged(String title);

    void onKarmaChanged(int karma);
}

package unnamed;

/**
 * One rank of a race, shown by its title.
 */
public final class PlayerRank {
    public final String title;

    public PlayerRank(String title) {
        this.title = title;
    }
}

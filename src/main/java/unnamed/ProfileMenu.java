package unnamed;

/**
 * The profile menu; it asks the server for the player's info through its controller's client.
 */
public final class ProfileMenu {
    public final UpgradeController controller;

    public ProfileMenu(UpgradeController controller) {
        this.controller = controller;
    }
}

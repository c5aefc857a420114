/*
 * Holds one name. It is empty when built with no argument, or taken from an ItemInfo's name field.
 */
package unnamed;

public final class PlayerName {

    public final String name;

    public PlayerName() {
        this.name = "";
    }

    public PlayerName(ItemInfo info) {
        this.name = info.name;
    }
}

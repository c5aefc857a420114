package unnamed;

import j$.util.Objects;

/**
 * The kind of a map cell. A kind read from the map keeps its value as index and has type index + 2,
 * so MathUtil.decrementChecked(type) gives index + 1; kinds of those values are compared by value.
 * VOID stands for a cell outside the map, and FLOOR (also named EMPTY) for a cell without a kind.
 */
public final class EntityKindCode {
    public static final EntityKindCode VOID = new EntityKindCode(0, -2);
    public static final EntityKindCode FLOOR = new EntityKindCode(1, -1);
    public static final EntityKindCode EMPTY = FLOOR;
    public static final EntityKindCode WALL = new EntityKindCode(2, 0);
    /**
     * The jukebox cell. Inferred, not read from any table: ClientListener draws kinds 20 to 28 as
     * objects and MessageThrottle takes 20 to 27 as the boards, which leaves 28.
     */
    public static final EntityKindCode JUKEBOX = new EntityKindCode(30, 28);
    /**
     * The cells that ClientListener.loadMap takes as the points of the map's ambient sound and of
     * the effect sound. Inferred from loadMap alone: of the kinds it reads, only 18 and 19 (as
     * decrementChecked gives them) get no tile, which fits a sound point; which of the two is the
     * ambient one is a guess.
     */
    public static final EntityKindCode AMBIENT_SOURCE = new EntityKindCode(19, 17);
    public static final EntityKindCode EFFECT_SOURCE = new EntityKindCode(20, 18);
    /**
     * A cell that plays effect 9 on a character who steps or turns on it (WorldSession). This and
     * ARENA are cells a character stands on, so loadMap draws no tile for them; no file of the client
     * fixes their values, so 29 and 30 are the ones this project's map layout (MapDecoder) gives.
     */
    public static final EntityKindCode PRIMARY = new EntityKindCode(31, 29);
    /** The arena cell: who stands on it when the arena's event comes is told to move (ServiceHost). */
    public static final EntityKindCode ARENA = new EntityKindCode(32, 30);
    /**
     * The chest cell, which a tap opens (InputFilter mode 2). No file of the client fixes its value:
     * loadMap draws kinds 1 to 16 as objects and gives them no other meaning, so the lowest, 1.
     */
    public static final EntityKindCode CHEST = new EntityKindCode(3, 1);
    /** The locker cell, which a tap opens (InputFilter mode 3): the next of those kinds, 2. */
    public static final EntityKindCode LOCKER = new EntityKindCode(4, 2);

    public final int type;
    public final int index;

    public EntityKindCode(int type, int index) {
        this.type = type;
        this.index = index;
    }

    /**
     * The kind with this value as read from the map; value 0 is the shared WALL.
     */
    public static EntityKindCode fromIndex(int index) {
        return index == 0 ? WALL : index == 28 ? JUKEBOX : index == 17 ? AMBIENT_SOURCE : index == 18 ? EFFECT_SOURCE
                : index == 29 ? PRIMARY : index == 30 ? ARENA : new EntityKindCode(index + 2, index);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (other == null || EntityKindCode.class != other.getClass()) return false;
        EntityKindCode that = (EntityKindCode) other;
        return this.type == that.type && this.index == that.index;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.type, this.index);
    }
}

package unnamed;

/**
 * The kind of weapon a weapon skill is trained for, by the weapon code of the item data. Code 0
 * or below means the item is no weapon.
 */
public final class WeaponType {
    public final int id;

    public WeaponType(int id) {
        this.id = id;
    }

    /**
     * The weapon type with this code, or null for an item that is no weapon.
     */
    public static WeaponType fromCode(int code) {
        if (code <= 0) {
            return null;
        }
        return new WeaponType(code);
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof WeaponType && ((WeaponType) other).id == this.id;
    }

    @Override
    public final int hashCode() {
        return this.id;
    }
}

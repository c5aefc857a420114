/*
 * Holds one Brush per equipment slot, thirteen in all, from head to ammo; each field is null until
 * set.
 */
package unnamed;

public final class EquipmentSlots {
    public Brush head;
    public Brush chest;
    public Brush legs;
    public Brush feet;
    public Brush hands;
    public Brush neck;
    public Brush ringLeft;
    public Brush ringRight;
    public Brush mainHand;
    public Brush offHand;
    public Brush back;
    public Brush waist;
    public Brush ammo;
}

package unnamed;

import java.util.List;

/**
 * The item worn in each equipment slot, as the character selection reply carries it. Rings,
 * armlets and bracers are lists holding the two slots of the pair in order.
 */
public final class EquipmentData {
    public Integer hat;
    public Integer necklace;
    public Integer armor;
    public Integer weapon;
    public Integer shield;
    public Integer belt;
    public List rings;
    public List armlets;
    public List bracers;
    public Integer gloves;
    public Integer boots;
    public Integer accessory;
}

package unnamed;

/**
 * Plain holder with a source, six sprite slots and one DrawStyle. Every field starts null until
 * assigned.
 */
public final class Bundle {

    public SlotSource sourceSlot;
    public SpriteDrawable firstSlot;
    public SpriteDrawable secondSlot;
    public SpriteDrawable thirdSlot;
    public SpriteDrawable fourthSlot;
    public SpriteDrawable fifthSlot;
    public SpriteDrawable sixthSlot;
    public DrawStyle extraSlot;
}

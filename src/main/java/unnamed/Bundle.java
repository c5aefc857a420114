package unnamed;

/**
 * Plain holder with a source, six sprite slots and one DrawStyle. Every field starts null until
 * assigned.
 */
public final class Bundle {

    public SlotSource sourceSlot;
    public TextureRegionDrawable firstSlot;
    public TextureRegionDrawable secondSlot;
    public TextureRegionDrawable thirdSlot;
    public TextureRegionDrawable fourthSlot;
    public TextureRegionDrawable fifthSlot;
    public TextureRegionDrawable sixthSlot;
    public DrawStyle extraSlot;
}

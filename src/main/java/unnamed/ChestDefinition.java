package unnamed;

/**
 * An item as the item data file describes it. Without a file record (the placeholder past the
 * loaded items) every field is empty or zero.
 */
public final class ChestDefinition {
    public final String name;
    public final Category category;
    /** The tier as a number; an unknown tier keeps the value read. */
    public final int tier;
    public final SlotCode slotCode;
    public final int weight;
    /** Inventory graphic. */
    public final int code;
    /** Graphic drawn on the character when the item is worn. */
    public final int graphic;
    /** The two requirement values an item of its category is checked against. */
    public final int firstThreshold;
    public final int secondThreshold;
    /** Size class, 0 to 7: classes 0 to 3 are one cell wide, 4 to 7 two, and 1 to 4 cells high. */
    public final int sizeClass;

    public ChestDefinition() {
        this.name = "";
        this.category = Category.KIND_0;
        this.tier = 0;
        this.slotCode = SlotCode.SLOT_ZERO;
        this.weight = 0;
        this.code = 0;
        this.graphic = 0;
        this.firstThreshold = 0;
        this.secondThreshold = 0;
        this.sizeClass = 0;
    }

    public ChestDefinition(ItemDefinition record) {
        this.name = record.name;
        this.category = record.equipmentType;
        this.tier = record.tier.tier;
        this.slotCode = record.bonusType;
        this.weight = record.weight;
        this.code = record.spriteId;
        this.graphic = record.modelId;
        this.firstThreshold = record.levelReq;
        this.secondThreshold = record.skillReq;
        int rank = record.speedClass.rank;
        this.sizeClass = rank >= 0 && rank < 8 ? rank : 0;
    }

    /** Width in inventory cells. */
    public final int width() {
        return this.sizeClass < 4 ? 1 : 2;
    }

    /** Height in inventory cells. */
    public final int height() {
        return this.sizeClass % 4 + 1;
    }

    /** Taller items sort first. */
    public final int primaryRank() {
        return height();
    }

    /** Among items of one height, wider items sort first. */
    public final int secondaryRank() {
        return width();
    }
}

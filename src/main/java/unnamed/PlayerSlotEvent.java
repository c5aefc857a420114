package unnamed;

/**
 * An entity takes a new style at a cell: the entity, the way it faces and the cell.
 */
public final class PlayerSlotEvent {
    public Integer entityId;
    public Tier tier;
    public int column;
    public int row;
}

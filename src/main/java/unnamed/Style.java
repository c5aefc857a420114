package unnamed;

/**
 * What a map cell holds for a pick at that point: nothing of note, an entity or an item.
 */
public enum Style {
   DEFAULT,
   ENTITY,
   ITEM
}

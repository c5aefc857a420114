package unnamed;

/**
 * Common base of the small keyed holders (AtlasRegistry, IntKey6); each compares by its own fields.
 */
public abstract class Tool {
}

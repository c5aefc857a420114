package unnamed;

/**
 * Declares no members of its own beyond those of BaseSprite.
 */
public abstract class AbstractItemState extends BaseSprite {
}

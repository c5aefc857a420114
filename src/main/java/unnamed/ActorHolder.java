package unnamed;

/**
 * Holder for a single SpriteDrawable kept in container.
 */
public final class ActorHolder extends AbstractRenderable
{
    public SpriteDrawable container;
}

package unnamed;

/**
 * Holder for a single TextureRegionDrawable kept in container.
 */
public final class ActorHolder extends AbstractRenderable
{
    public TextureRegionDrawable container;
}

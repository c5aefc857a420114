package unnamed;

/**
 * A short effect over a character: an icon with a frame animation behind it. It is hidden until
 * setAnimation plays one, and hides again when a non-looping animation has shown its last frame.
 * skin is the screen whose skin gives the looks (ActionRef).
 */
public final class EffectLayer extends BaseScreen {
    public final AbstractScreen skin;
    public final ImageWidget image;
    public final TextureRegionDrawable frame;
    public FrameAnimation animation;
    public float stateTime;

    public EffectLayer(AbstractScreen context) {
        this.skin = context;
        this.image = new ImageWidget(null);
        this.frame = new TextureRegionDrawable();
        add(this.image);
        setVisible(false);
    }

    /** Plays animation from its first frame and shows the layer. */
    public final void setAnimation(FrameAnimation animation) {
        this.animation = animation;
        this.stateTime = 0.0F;
        if (animation != null) {
            this.frame.setRegion(animation.getKeyFrame(0.0F));
            setBackground(this.frame);
        }
        setVisible(true);
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        FrameAnimation animation = this.animation;
        if (animation == null) {
            return;
        }
        float time = this.stateTime += delta;
        if (!animation.looping && time >= animation.frames.size * animation.frameDuration) {
            this.animation = null;
            setVisible(false);
            return;
        }
        this.frame.setRegion(animation.getKeyFrame(time));
    }
}

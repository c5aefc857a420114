package unnamed;

/**
 * Draws the current frame of an animation, advancing with the time that passes between draws.
 */
public final class AnimatedDrawable extends PaddedDrawable {
   public FrameAnimation animation;
   public long startTime = System.nanoTime();

   @Override
   public final void draw(Batch2 batch, float x, float y, float width, float height) {
      float stateTime = (System.nanoTime() - this.startTime) / 1.0E9F;
      TextureRegion frame = this.animation.getKeyFrame(stateTime);
      if (frame != null) batch.draw(frame, x, y, width, height);
   }
}

package unnamed;

/**
 * Frames shown one after another, frameDuration seconds each, looping or stopping on the last
 * frame. keyFrame is shown while frames is empty. The two int arrays are kept as the skin
 * gives them (the only skin that builds one passes them empty).
 */
public final class FrameAnimation {
   public final int[] first;
   public final int[] second;
   public final boolean looping;
   public final TextureRegion keyFrame;
   public Array2 frames = new Array2();
   public float frameDuration = 1.0F;

   public FrameAnimation(int[] first, int[] second, boolean looping, TextureRegion keyFrame) {
      this.first = first;
      this.second = second;
      this.looping = looping;
      this.keyFrame = keyFrame;
   }

   /** The frame to show stateTime seconds after the start. */
   public final TextureRegion getKeyFrame(float stateTime) {
      int count = this.frames.size;
      if (count == 0) return this.keyFrame;
      int index = (int)(stateTime / this.frameDuration);
      if (this.looping) {
         index %= count;
      } else {
         index = Math.min(count - 1, index);
      }
      return (TextureRegion)this.frames.get(index);
   }
}

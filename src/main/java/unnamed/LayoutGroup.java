/*
 * Layout element that stacks all its children over the same area and reports sizes taken from
 * them. Sizes are computed lazily: markDirty sets sizeInvalid, and each size getter and update
 * call computeSizes first when that flag is set, then return or use the cached fields. Preferred
 * and minimum sizes are the largest values over the children. Top and bottom padding are the
 * smallest positive values. update then gives every child the group's full bounds and starts any
 * TimerControl child.
 */
package unnamed;

public final class LayoutGroup extends LayoutElement {
   public float minWidth;
   public float minHeight;
   public float prefWidth;
   public float prefHeight;
   public float padTop;
   public float padBottom;
   public boolean sizeInvalid;

   @Override
   public final void markDirty() {
      // needsUpdate asks for a relayout, and sizeInvalid makes the next size query recompute.
      this.needsUpdate = true;
      this.sizeInvalid = true;
   }

   /**
    * Clears the flag and zeroes every cache, then takes maximums over the children, so an empty
    * group reports all sizes as 0. A TimerControl child reports through its getters. Any other
    * child gives its current width and height as both preferred and minimum size, and no padding.
    * Example: preferred widths 40 and 60 give prefWidth 60.
    */
   public final void computeSizes() {
      this.sizeInvalid = false;
      this.prefWidth = 0.0F;
      this.prefHeight = 0.0F;
      this.minWidth = 0.0F;
      this.minHeight = 0.0F;
      this.padTop = 0.0F;
      this.padBottom = 0.0F;
      Array2 children = this.children;
      int count = children.size;

      for(int i = 0; i < count; ++i) {
         Actor child = (Actor)children.get(i);
         float childPadTop;
         float childPadBottom;
         if(child instanceof TimerControl) {
            TimerControl layout = (TimerControl)child;
            this.prefWidth = Math.max(this.prefWidth, layout.getRatio());
            this.prefHeight = Math.max(this.prefHeight, layout.getLevel());
            this.minWidth = Math.max(this.minWidth, layout.getElapsed());
            this.minHeight = Math.max(this.minHeight, layout.getDuration());
            childPadTop = layout.getRemaining();
            childPadBottom = layout.getScale();
         } else {
            this.prefWidth = Math.max(this.prefWidth, child.width);
            this.prefHeight = Math.max(this.prefHeight, child.height);
            this.minWidth = Math.max(this.minWidth, child.width);
            this.minHeight = Math.max(this.minHeight, child.height);
            childPadBottom = 0.0F;
            childPadTop = 0.0F;
         }

         // Keeps the smallest positive value seen so far
         if(childPadTop > 0.0F) {
            float current = this.padTop;
            // Zero means no positive padding has been recorded yet, so the first positive value is
            // taken as it is. E.g. pads 5 then 3 give 3, and a later 0 is ignored.
            if(current != 0.0F) {
               childPadTop = Math.min(current, childPadTop);
            }

            this.padTop = childPadTop;
         }

         if(childPadBottom > 0.0F) {
            float current = this.padBottom;
            if(current != 0.0F) {
               childPadBottom = Math.min(current, childPadBottom);
            }

            this.padBottom = childPadBottom;
         }
      }

   }

   @Override
   public final float getElapsed() {
      if(this.sizeInvalid) {
         this.computeSizes();
      }

      return this.minWidth;
   }

   @Override
   public final float getDuration() {
      if(this.sizeInvalid) {
         this.computeSizes();
      }

      return this.minHeight;
   }

   @Override
   public final float getRatio() {
      if(this.sizeInvalid) {
         this.computeSizes();
      }

      return this.prefWidth;
   }

   @Override
   public final float getLevel() {
      if(this.sizeInvalid) {
         this.computeSizes();
      }

      return this.prefHeight;
   }

   @Override
   public final float getRemaining() {
      if(this.sizeInvalid) {
         this.computeSizes();
      }

      return this.padTop;
   }

   @Override
   public final float getScale() {
      if(this.sizeInvalid) {
         this.computeSizes();
      }

      return this.padBottom;
   }

   @Override
   public final void update() {
      if(this.sizeInvalid) {
         this.computeSizes();
      }

      float width = this.width;
      float height = this.height;
      Array2 children = this.children;
      int count = children.size;

      for(int i = 0; i < count; ++i) {
         Actor child = (Actor)children.get(i);
         // Every child gets the group's full size at the origin, so the children overlap instead
         // of being placed side by side.
         child.setBounds(0.0F, 0.0F, width, height);
         if(child instanceof TimerControl) {
            ((TimerControl)child).start();
         }
      }

   }
}

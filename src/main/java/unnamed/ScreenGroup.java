/*
 * Pairs a Canvas with a Layout2 owner and a slot map sized to the RenderLayer count. Disposing it
 * disposes only the Canvas.
 */
package unnamed;

public final class ScreenGroup implements Disposable {
   public final Canvas model;
   public final Layout2 owner;
   public final ObjectMap slots;

   public ScreenGroup(Canvas model, Layout2 owner) {
      this.owner = owner;
      this.model = model;
      this.slots = new ObjectMap(RenderLayer.values().length);
   }

   @Override
   public final void dispose() {
      this.model.dispose();
   }
}

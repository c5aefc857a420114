/*
 * Caches one image per action state in two maps: pressedStates serves TIER_A and normalStates
 * serves every other tier. updateValue fills an entry by turning activeCount and a variant into an
 * id and asking the shared styleSet for the named graphic. getImage looks a state up and falls
 * back to the STAND entry when that state has none. dispose releases every cached image and
 * empties both maps, after which updateValue can fill them again.
 */
package unnamed;

public abstract class AbstractStyleCache extends BaseDrawer {
   public final ObjectMap normalStates = new ObjectMap();
   public final ObjectMap pressedStates = new ObjectMap();
   /**
    * Also gates visibility: isVisible reports true only while this is above zero, whatever state
    * it is asked about.
    */
   public int activeCount;
   public final ResourceHelper styleSet;

   public AbstractStyleCache(ResourceHelper styleSet) {
      this.styleSet = styleSet;
   }

   @Override
   public final void dispose() {
      // Every stored image is released before the two maps are emptied, so none is dropped without
      // dispose() being called.
      this.owner = null;
      ObjectMap pressed = this.pressedStates;
      ItemIterator pressedValues = pressed.values();

      while(pressedValues.hasNext()) {
         ((Image)pressedValues.next()).dispose();
      }

      ObjectMap normal = this.normalStates;
      ItemIterator normalValues = normal.values();

      while(normalValues.hasNext()) {
         ((Image)normalValues.next()).dispose();
      }

      pressed.clear();
      normal.clear();
   }

   @Override
   public final Image getImage(Tier tier, ActionState state) {
      ObjectMap styles = this.normalStates;
      if (tier == Tier.TIER_A) {
         styles = this.pressedStates;
      }

      // STAND is read first, so a state with no entry of its own still gets the standing image.
      Object fallback = (Image)styles.get(ActionState.STAND);
      int slot = styles.findIndex(state);
      if (slot >= 0) {
         fallback = (Image)styles.valueTable[slot];
      }

      return (Image)fallback;
   }

   @Override
   public boolean isVisible(ActionState state) {
      return this.activeCount > 0;
   }

   public final void updateValue(Tier tier, ActionState state, AssetType type, int variant) {
      ObjectMap states = this.normalStates;
      if (tier == Tier.TIER_A) {
         states = this.pressedStates;
      }

      int count = this.activeCount;
      ResourceHelper helper = this.styleSet;
      // The id is computed from activeCount at the time of the call, so a later change to
      // activeCount does not alter entries already stored.
      int id = type.computeId(count, variant);
      states.put(state, helper.getGraphic(type).nameWithIndex(id));
   }

   // The name some callers use for updateValue.
   public final void addFrame(Tier tier, ActionState state, AssetType type, int variant) {
      this.updateValue(tier, state, type, variant);
   }
}

package unnamed;

public abstract class AbstractStyleCache extends BaseDrawer {
   public final ObjectMap normalStates = new ObjectMap();
   public final ObjectMap pressedStates = new ObjectMap();
   public int activeCount;
   public final ResourceHelper styleSet;

   public AbstractStyleCache(ResourceHelper styleSet) {
      this.styleSet = styleSet;
   }

   @Override
   public final void dispose() {
      // Every stored image is released before the two maps are emptied, so none is dropped without
      // a() being called.
      this.owner = null;
      ObjectMap pressed = this.pressedStates;
      ItemIterator pressedValues = pressed.m();

      while(pressedValues.hasNext()) {
         ((b80)pressedValues.next()).a();
      }

      ObjectMap normal = this.normalStates;
      ItemIterator normalValues = normal.m();

      while(normalValues.hasNext()) {
         ((b80)normalValues.next()).a();
      }

      pressed.a();
      normal.a();
   }

   @Override
   public final b80 getImage(Tier tier, ActionState state) {
      ObjectMap styles = this.normalStates;
      // TIER_A reads the pressed states. Every other tier reads the normal ones.
      if (tier == Tier.TIER_A) {
         styles = this.pressedStates;
      }

      // STAND is the fallback when the state has no entry of its own.
      Object fallback = (b80)styles.d(ActionState.STAND);
      int slot = styles.g(state);
      if (slot >= 0) {
         fallback = (b80)styles.c[slot];
      }

      return (b80)fallback;
   }

   @Override
   public boolean isVisible(ActionState state) {
      // The state argument is ignored. Visibility depends only on activeCount.
      return this.activeCount > 0;
   }

   public final void updateValue(Tier tier, ActionState state, AssetType type, int variant) {
      ObjectMap states = this.normalStates;
      if (tier == Tier.TIER_A) {
         states = this.pressedStates;
      }

      int count = this.activeCount;
      ResourceHelper helper = this.styleSet;
      // The frame id depends on activeCount at call time, so changing the count later does not
      // update stored frames.
      int id = type.computeId(count, variant);
      states.i(state, helper.getGraphic(type).frame(id));
   }
}

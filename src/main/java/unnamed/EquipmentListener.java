/*
 * Keeps a TradePanel in step with equipment and stat updates. The constructor subscribes to two
 * lists on the ResourceHolder2 found through the screen manager's service locator: the match
 * cache's listeners and the match sender's observers. dispose leaves both lists, so it must be
 * called to stop updates from reaching a discarded panel. Slot changes toggle the weapon and
 * shield icons.
 */
package unnamed;

public final class EquipmentListener implements Emitter, Disposable {
   public final TradePanel panel;
   public final ResourceHolder2 holder;

   public EquipmentListener(AbstractScreen context, TradePanel panel) {
      this.panel = panel;
      // The holder is kept so that dispose removes this listener from the same two lists it
      // joined.
      ResourceHolder2 resources = (ResourceHolder2)context.getScreenManager().serviceLocator.get(ResourceHolder2.class);
      this.holder = resources;
      resources.source.match.cache.listeners.add(this);
      resources.source.match.sender.observers.add(this);
   }

   @Override
   public final void dispose() {
      ResourceHolder2 resources = this.holder;
      resources.source.match.cache.listeners.remove(this);
      resources.source.match.sender.observers.remove(this);
   }

   public final void onSlotChanged(EquipmentSlot slot, int count) {
      int ordinal = slot.ordinal();
      boolean visible = false;
      TradePanel panel = this.panel;
      // Only ordinals 3 and 4 matter: 3 drives the weapon icon and 4 the shield icon, and any
      // other slot returns with no change. visible stays false, so shown is simply count > 0; for
      // example, ordinal 4 with count 0 hides the shield.
      if(ordinal != 3) {
         if(ordinal != 4) {
            return;
         }

         boolean shown = count > 0 ? true : visible;
         panel.setPanelVisible(StatusIcon.SHIELD, shown);
         return;
      }

      boolean shown = count > 0 ? true : visible;
      panel.setPanelVisible(StatusIcon.WEAPON, shown);
   }

   /**
    * The hit, tech and spirit points (current and most) fill the panel's first three bars, the
    * stat points show the raise buttons (writeEnum); the remaining Emitter callbacks do nothing
    * for this listener.
    */
   @Override
   public final void writeBool(int value) {
   }

   /** The stat points left: the stats window's raise buttons show while there are any. */
   @Override
   public final void writeEnum(int value) {
      this.panel.mainMenu.sidebar.setPanelsVisible(value > 0);
   }

   @Override
   public final void writeFixed32(int value) {
   }

   @Override
   public final void writeBlob(IntPairMessage2 message) {
   }

   @Override
   public final void writeLabel(String text) {
   }

   @Override
   public final void writeFixed64(int value) {
   }

   @Override
   public final void writePair(int first, int second) {
      this.panel.itemPanel.bar1.setProgressValues(first, second);
   }

   @Override
   public final void writeTag(int value) {
   }

   @Override
   public final void writeEvent(CoordinateCache event) {
   }

   @Override
   public final void writeString(String text) {
   }

   @Override
   public final void writeRecord(FiveSlotRecord record) {
   }

   @Override
   public final void writeEnvelope(StatBlock2 stats) {
   }

   @Override
   public final void writeRange(int first, int second) {
      this.panel.itemPanel.bar2.setProgressValues(first, second);
   }

   @Override
   public final void writeSpan(int first, int second) {
      this.panel.itemPanel.bar3.setProgressValues(first, second);
   }
}

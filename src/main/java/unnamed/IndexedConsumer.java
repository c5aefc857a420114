/*
 * Handler whose mode, fixed at construction, decides what an incoming value does to the target
 * PlayerStats2. Modes 0, 1 and 3 set one stat from an Integer, and mode 2 copies several stats
 * from a ResourceRecord. Any other mode writes the player's fields to an Emitter. The value passed
 * must have the type its mode casts to, or the cast throws ClassCastException.
 */
package unnamed;

public final class IndexedConsumer implements Handler2 {
   public final int mode;
   public final PlayerStats2 target;

   public IndexedConsumer(PlayerStats2 target, int mode) {
      this.mode = mode;
      this.target = target;
   }

   @Override
   public final void accept(Object mapped) {
      switch (this.mode) {
         case 0: {
            // Unboxing means a null value throws NullPointerException here, as it also does in
            // modes 1 and 3.
            int value = (Integer)mapped;
            this.target.setWisdom(value);
            break;
         }
         case 1: {
            int wrappedValue = (Integer)mapped;
            this.target.setExperience(wrappedValue);
            break;
         }
         case 2: {
            ResourceRecord unpacked = (ResourceRecord)mapped;
            PlayerStats2 target = this.target;
            ResourceRecord sourceData = unpacked;
            int gold = sourceData.stepValue;
            target.setMana(gold);
            int physicalDamage = sourceData.defaultValue;
            target.setLuck(physicalDamage);
            int armor = sourceData.flags;
            target.setAgility(armor);
            int altarType = sourceData.flags;
            target.setSpirit(altarType);
            int luck = sourceData.minValue;
            target.setCharm(luck);
            int gems = sourceData.maxValue;
            target.setVigor(gems);
            int maxStack = sourceData.startValue;
            target.setCooldown(maxStack);
            break;
         }
         case 3: {
            int value = (Integer)mapped;
            this.target.setArmor(value);
            break;
         }
         default: {
            Emitter event = (Emitter)mapped;
            PlayerStats2 target = this.target;
            Emitter writer = event;
            // Fields are emitted in this fixed order, so reordering these calls changes the layout
            // the Emitter produces. stats goes out twice: first its tag, then the whole object
            // through writeEvent.
            writer.writeString(target.name);
            writer.writeLabel(target.description);
            CoordinateCache combatStats = target.stats;
            writer.writeTag(combatStats.tag);
            writer.writeEvent(combatStats);
            writer.writePair(target.armor, target.mana);
            writer.writeRange(target.wisdom, target.luck);
            writer.writeSpan(target.spirit, target.agility);
            writer.writeEnvelope(target.skin);
            writer.writeRecord(target.pose);
            writer.writeEnum(target.charm);
            writer.writeBool(target.vigor);
            writer.writeFixed32(target.flags);
            writer.writeBlob(target.sync);
         }
      }
   }
}

/*
 * Keeps one int per equipment slot and notifies listeners when a slot's value changes. set writes
 * the new value, then calls onSlotChanged on each listener held in the observers store. applyFrom
 * pushes a whole EquipmentSet2 through set. iterator hands out the map's two cached iterators in
 * turn.
 */
package unnamed;

import java.util.Iterator;

public final class EquipmentSet implements Iterable {
	public final ObjectIntMap slots;
	public final DataStore observers;

	public EquipmentSet() {
		EquipmentSlot[] values = EquipmentSlot.values();
		slots = new ObjectIntMap(values.length);
		int len = values.length;
		for (int i = 0; i < len; i++) {
			// ObjectIntMap.put takes the value first and the key second, so each slot starts at 0;
			// get falls back to 0 as well.
			slots.put(0, values[i]);
		}
		observers = new DataStore(new DispatchConsumer4(14, this));
	}

	public final int get(EquipmentSlot slot) {
		return slots.getOrDefault(0, slot);
	}

	// The name some callers use for get.
	public final int slotIndex(EquipmentSlot slot) {
		return get(slot);
	}

	// The name some callers use for get.
	public final int itemAt(EquipmentSlot slot) {
		return get(slot);
	}

	public final void set(EquipmentSlot slot, int value) {
		ObjectIntMap map = this.slots;
		int current = map.getOrDefault(0, slot);
		// Writing the value a slot already holds stores nothing and notifies no one.
		if (current != value) {
			map.put(value, slot);
			ObjectMapIterator iter = ((ListenerSet)observers.store).iterator();
			while (iter.hasNext()) {
				EquipmentListener listener = (EquipmentListener)iter.next();
				listener.onSlotChanged(slot, value);
			}
		}
	}

	/**
	 * All fifteen slots go through set in this order, so listeners hear once for each slot whose
	 * value actually changes. The rings, armlets and bracers lists must each hold at least two
	 * entries.
	 */
	public final void applyFrom(EquipmentSet2 from) {
		int hat = from.backItem;
		set(EquipmentSlot.HAT, hat);
		int necklace = from.shoulderItem;
		set(EquipmentSlot.NECKLACE, necklace);
		int armor = from.handItem;
		set(EquipmentSlot.ARMOR, armor);
		int weapon = from.waistItem;
		set(EquipmentSlot.WEAPON, weapon);
		int shield = from.faceItem;
		set(EquipmentSlot.SHIELD, shield);
		int belt = from.feetItem;
		set(EquipmentSlot.BELT, belt);
		int ring1 = (Integer)from.rings.get(0);
		set(EquipmentSlot.RING_1, ring1);
		int ring2 = (Integer)from.rings.get(1);
		set(EquipmentSlot.RING_2, ring2);
		int armlet1 = (Integer)from.armlets.get(0);
		set(EquipmentSlot.ARMLET_1, armlet1);
		int armlet2 = (Integer)from.armlets.get(1);
		set(EquipmentSlot.ARMLET_2, armlet2);
		int bracer1 = (Integer)from.bracers.get(0);
		set(EquipmentSlot.BRACER_1, bracer1);
		int bracer2 = (Integer)from.bracers.get(1);
		set(EquipmentSlot.BRACER_2, bracer2);
		int gloves = from.legItem;
		set(EquipmentSlot.GLOVES, gloves);
		int boots = from.headItem;
		set(EquipmentSlot.BOOTS, boots);
		int accessory = from.bodyItem;
		set(EquipmentSlot.ACCESSORY, accessory);
	}

	@Override
	public final Iterator iterator() {
		ObjectIntMap map = this.slots;
		if (map.keySet == null) {
			map.keySet = new ArrayIterator2(map);
			map.valueSet = new ArrayIterator2(map);
		}
		HashIterator keys = map.keySet;
		// If keySet is not ready, it is reset and returned; otherwise valueSet is reset and
		// returned. Either way the returned iterator is marked ready and the other is marked not
		// ready, so successive calls alternate between the two.
		if (!keys.ready) {
			keys.current = -1;
			keys.index = -1;
			keys.advance();
			ArrayIterator2 iter = map.keySet;
			iter.ready = true;
			map.valueSet.ready = false;
		} else {
			HashIterator values = map.valueSet;
			values.current = -1;
			values.index = -1;
			values.advance();
			ArrayIterator2 iter = map.valueSet;
			iter.ready = true;
			map.keySet.ready = false;
		}
		return map.keySet.ready ? map.keySet : map.valueSet;
	}
}

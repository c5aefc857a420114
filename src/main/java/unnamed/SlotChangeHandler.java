package unnamed;

/**
 * Decides for the equipment window whether an item may be taken off or moved in a slot: only
 * while the window shows the selected (own) character, that is while the buffered profile's count
 * equals the selected id, as MessageHandler checks before it touches the shown equipment.
 */
public final class SlotChangeHandler implements CoordinateFilter, IntPairPredicate {
    public final EquipmentModel model;

    public SlotChangeHandler(EquipmentModel model) {
        this.model = model;
    }

    /** Whether the shown profile is the selected character's; the item and slot don't matter. */
    public final boolean isOwnProfile() {
        ServiceRegistry2 match = this.model.context.match;
        ProfileData profile = (ProfileData) match.buffer.third;
        return profile != null && match.events.selectedId == profile.count.intValue();
    }

    @Override
    public final boolean accepts(int itemId, int slotIndex) {
        return isOwnProfile();
    }

    @Override
    public final boolean matches(int itemId, int slotIndex) {
        return isOwnProfile();
    }
}

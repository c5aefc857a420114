package unnamed;

/**
 * Window showing one container per equipment slot.
 */
public final class EquipmentWindow extends PlayerInfoWindow implements Disposable {

	/**
	 * Assigned 0 in the static block.
	 */
	public static final int TYPE;

	public final ComponentHost slotMap = new ComponentHost();
	public final ObjectMap slotViews;
	public CoordinateFilter slotAddHandler;
	public IntPairPredicate slotRemoveHandler;
	public ActionListener3 slotUpdateHandler;

	static {
		TYPE = 0;
	}

	public EquipmentWindow(AbstractScreen context) {
		super(context, (PageState) context.uiRoot.get(PageState.class, "default"));
		slotMap.lifetime = 0;
		slotViews = new ObjectMap();
		slotAddHandler = new ObjectFactory(17);
		slotRemoveHandler = new ObjectFactory(18);
		slotUpdateHandler = new ObjectFactory(19);

		// Starts with the NORMAL background and sizes the window to the frame's minimum size.
		setBackground((PaddedDrawable) ((PageState) info).lookup.get(RenderMode.NORMAL));
		final PaddedDrawable frame = (PaddedDrawable) this.drawable;
		setSize(frame.minWidth, frame.minHeight);

		final AbstractScreen screen = this.owner;

		// Every EquipmentSlot value gets one container in slotViews, which layout() relies on for
		// every slot it looks up.
		for (final EquipmentSlot equipmentSlot : EquipmentSlot.values()) {
			final Layout slotView = new Layout();
			// An empty slot is hit too (a container is hit only through its content), so a drag
			// can end on it.
			slotView.touchMode = 1;
			slotView.align = 1;
			slotView.userObject = equipmentSlot;
			slotViews.put(equipmentSlot, slotView);
			addChild(slotView);

			slotView.addListener(new SlotClickListener(this, slotView, equipmentSlot, screen));
			slotMap.add(new ObjectPicker(this, slotView, slotView, equipmentSlot, screen));
		}
	}

	/** Removes the entity shown in each of the given containers, if any. */
	public static void releaseAll(final Layout... layouts) {
		// Containers without content are skipped; an empty argument list does nothing.
		for (final Layout layout : layouts) {
			final MapEntity view = (MapEntity) layout.content;
			if (view != null) {
				view.remove();
				view.update();
			}
		}
	}

	@Override
	public final void showProfile(final ProfileData profile) {
		// The background for the profile's mode is set before the superclass shows the profile.
		setBackground((PaddedDrawable) ((PageState) info).lookup.get(profile.colorSet));
		super.showProfile(profile);
	}

	/** Shows the rank that the buffered control packet's footer carries. */
	public final void setItemList(final ControlFooter footer) {
		updateRank(new OrderNumber(footer.value));
	}

	// The name some callers use for showProfile.
	public final void setItemSlots(final ProfileData profile) {
		showProfile(profile);
	}

	// The name some callers use for refreshSlots.
	public final void setLoadout(final EquipmentSet equipment) {
		refreshSlots(equipment);
	}

	public final void refreshSlots(final EquipmentSet equipment) {
		final ArrayIterator2 itr = (ArrayIterator2) equipment.iterator();
		while (itr.hasNext()) {
			final EquipmentSlot slot = (EquipmentSlot) itr.next();
			final int itemId = equipment.get(slot);
			final Layout layout = (Layout) slotViews.get(slot);
			// An item id of 0 or less means the slot is empty, so the container is just cleared.
			if (itemId <= 0) {
				releaseAll(layout);
				continue;
			}
			final MapEntity view = new MapEntity(owner, itemId);
			view.animator.active = false;
			// The old entity is released before the new one is set, so no container keeps two
			// entities.
			releaseAll(layout);
			layout.setContent(view);
		}
	}

	@Override
	public final void dispose() {
		// Clears every slot container.
		final ItemIterator values = slotViews.values();
		while (values.hasNext()) {
			releaseAll((Layout) values.next());
		}
	}

	@Override
	public final void update() {
		// The fixed bounds below (x, y, width, height) are applied after super.update(). Wide
		// slots are 62 units and small ones 29, with paired slots at x 148 and 181, 33 apart.
		super.update();

		((Layout) slotViews.get(EquipmentSlot.HAT)).setBounds(83.0f, 214.0f, 62.0f, 60.0f);
		((Layout) slotViews.get(EquipmentSlot.NECKLACE)).setBounds(148.0f, 214.0f, 62.0f, 29.0f);
		((Layout) slotViews.get(EquipmentSlot.WEAPON)).setBounds(18.0f, 108.0f, 62.0f, 104.0f);
		((Layout) slotViews.get(EquipmentSlot.ARMOR)).setBounds(83.0f, 108.0f, 62.0f, 104.0f);
		((Layout) slotViews.get(EquipmentSlot.SHIELD)).setBounds(148.0f, 108.0f, 62.0f, 104.0f);
		((Layout) slotViews.get(EquipmentSlot.GLOVES)).setBounds(18.0f, 46.0f, 62.0f, 60.0f);
		((Layout) slotViews.get(EquipmentSlot.BELT)).setBounds(83.0f, 77.0f, 62.0f, 29.0f);
		((Layout) slotViews.get(EquipmentSlot.RING_1)).setBounds(148.0f, 77.0f, 29.0f, 29.0f);
		((Layout) slotViews.get(EquipmentSlot.RING_2)).setBounds(181.0f, 77.0f, 29.0f, 29.0f);
		((Layout) slotViews.get(EquipmentSlot.ARMLET_1)).setBounds(148.0f, 46.0f, 29.0f, 29.0f);
		((Layout) slotViews.get(EquipmentSlot.ARMLET_2)).setBounds(181.0f, 46.0f, 29.0f, 29.0f);
		((Layout) slotViews.get(EquipmentSlot.BRACER_1)).setBounds(148.0f, 15.0f, 29.0f, 29.0f);
		((Layout) slotViews.get(EquipmentSlot.BRACER_2)).setBounds(181.0f, 15.0f, 29.0f, 29.0f);
		((Layout) slotViews.get(EquipmentSlot.ACCESSORY)).setBounds(51.0f, 15.0f, 29.0f, 29.0f);
		((Layout) slotViews.get(EquipmentSlot.BOOTS)).setBounds(83.0f, 15.0f, 62.0f, 60.0f);
	}
}

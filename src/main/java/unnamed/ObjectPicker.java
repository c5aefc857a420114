/*
 * Drag handler that lifts the entity out of a view onto the equipment window's stage when the slot
 * accepts its tile id, and puts it back into the view when the drag is applied. The same DataStore
 * handle is reused for every drag.
 */
package unnamed;

public final class ObjectPicker extends ActorHandler {

  public final DataStore handle = new DataStore();

  public final EquipmentWindow map;

  public final Layout view;

  public final EquipmentSlot tool;

  public final AbstractScreen owner;

  public ObjectPicker(EquipmentWindow map, Layout container, Layout view, EquipmentSlot slot, AbstractScreen screen) {
    super(container);
    this.map = map;
    this.view = view;
    tool = slot;
    owner = screen;
  }

  @Override
  public DataStore createHandle(float x, float y) {
    MapEntity entity = (MapEntity) view.content;
    // An empty view or a slot that rejects the tile id returns null, so no drag starts.
    if (entity == null) return null;
    int slotIndex = tool.index;
    int itemId = entity.tileId;
    EquipmentWindow origin = map;
    if (!origin.slotAddHandler.accepts(itemId, slotIndex)) {
      return null;
    }
    Actor icon = entity.sprite;
    float width = icon.width;
    float height = icon.height;
    // The entity takes its sprite's size at half opacity, and the offset is half the size rounded,
    // e.g. 33 by 20 gives 17 and -10.
    entity.setSize(width, height);
    entity.color.set(1, 1, 1, 0.5F);
    origin.stage.addActor(entity);
    ComponentHost offset = origin.slotMap;
    offset.velocityX = (int) (width / 2f + 0.5F);
    offset.velocityY = -(int) (height / 2f + 0.5F);
    owner.getAudio().playOneShot(20);
    // Tags the dragged entity with the slot index it came from.
    entity.userObject = tool.index;
    DataStore d = handle;
    d.context = entity;
    return d;
  }

  @Override
  public void applyHandle(DataStore object) {
    MapEntity entity = (MapEntity) object.context;
    // Restores full white colour, returns the entity to the view, and plays sound 21 in place of
    // the pickup sound 20.
    entity.setColor(Color.WHITE);
    view.addChild(entity);
    owner.getAudio().playOneShot(21);
  }

}

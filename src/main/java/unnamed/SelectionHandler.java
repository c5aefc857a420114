/*
 * Turns a press into a drag handle and puts the dragged actor back when the handle is applied. The
 * constructor chooses the mode: 0 for a MapScreen's entities, 1 for a GameScreen2's selectable
 * actors. createHandle lifts the actor onto the stage at half alpha, stores it in the shared
 * reusableHit, sets the owner's velocity fields from its position and calls MathUtil.applyIndex
 * with 20. applyHandle undoes the lift and calls it with 21.
 */
package unnamed;

public final class SelectionHandler extends ActorHandler {
    public final int mode;
    public final BaseScreen owner;
    /**
     * The same DataStore is returned from every successful createHandle, so each call overwrites
     * the previous handle's context and, in mode 1, its store.
     */
    public final DataStore reusableHit = new DataStore();

    public SelectionHandler(final MapScreen owner, final MapScreen target) {
        super(target);
        this.mode = 0;
        this.owner = owner;
    }

    public SelectionHandler(final GameScreen2 owner, final BaseScreen target) {
        super(target);
        this.mode = 1;
        this.owner = owner;
    }

    @Override
    public final DataStore createHandle(float x, float y) {
        switch (this.mode) {
            case 0: {
                MapScreen screen = (MapScreen) this.owner;
                Actor hit = screen.hit(x, y, true);
                DataStore handle;
                // Presses that miss a MapEntity produce no handle.
                if (!(hit instanceof MapEntity)) {
                    handle = null;
                } else {
                    MapEntity entity = (MapEntity) hit;
                    entity.animator.active = false;
                    Actor icon = entity.sprite;
                    float iconX = icon.x;
                    float iconY = icon.y;
                    entity.setPosition(iconX, iconY);
                    entity.color.set(1.0F, 1.0F, 1.0F, 0.5F);
                    screen.stage.addActor(entity);
                    // Half the position is rounded by adding 0.5 before truncating: iconX 37 gives
                    // 19, and iconY 37 gives -19.
                    screen.eventBus.velocityX = (int) (iconX / 2.0F + 0.5F);
                    screen.eventBus.velocityY = -(int) (iconY / 2.0F + 0.5F);
                    MathUtil.applyIndex(screen.world, 20);
                    handle = this.reusableHit;
                    handle.context = entity;
                }

                return handle;
            }
            default: {
                GameScreen2 screen = (GameScreen2) this.owner;
                LayoutElement table = screen.table;
                boolean found = true;
                Actor hit = table.hit(x, y, true);
                // Walk up the parents until a selectable actor is reached
                while (!(hit instanceof SelectableActor)) {
                    // Reaching the table itself or a parentless actor ends the walk without a
                    // match.
                    if (hit == null || hit == table) {
                        found = false;
                        break;
                    }
                    hit = hit.parent;
                }

                if (found) {
                    SelectableActor actor = (SelectableActor) hit;
                    // Only actors with selectedIndex above 0 can be dragged; otherwise null is
                    // returned.
                    if (actor.selectedIndex > 0) {
                        actor.renderer.enabled = false;
                        Actor items = actor.emptyItems;
                        float itemsX = items.x;
                        float itemsY = items.y;
                        items.color.set(1.0F, 1.0F, 1.0F, 0.5F);
                        DataStore handle = this.reusableHit;
                        handle.context = items;
                        screen.stage.addActor(items);
                        screen.input.velocityX = (int) (itemsX / 2.0F + 0.5F);
                        screen.input.velocityY = -(int) (itemsY / 2.0F + 0.5F);
                        MathUtil.applyIndex(screen.game, 20);
                        handle.store = actor;
                        return handle;
                    }
                }

                return null;
            }
        }
    }

    @Override
    public final void applyHandle(final DataStore handle) {
        AbstractScreen world;
        switch (this.mode) {
            case 0: {
                MapEntity entity = (MapEntity) handle.context;
                // Restores what createHandle changed: animation back on, full color, and the
                // entity reattached to the cell at its TileEntry's position.
                entity.animator.active = true;
                entity.setColor(Color.WHITE);
                TileEntry entry = (TileEntry) entity.userObject;
                MapScreen screen = (MapScreen) this.owner;
                ((StyleParams) screen.cells.get(entry.position)).attach(entity);
                world = screen.world;
                break;
            }
            default: {
                SelectableActor actor = (SelectableActor) handle.store;
                actor.renderer.enabled = true;
                ImageWidget image = (ImageWidget) handle.context;
                image.setColor(Color.WHITE);
                actor.layout.addChild(image);
                world = ((GameScreen2) this.owner).game;
                break;
            }
        }

        // Both modes finish by passing 21 to MathUtil.applyIndex on the same world object that
        // createHandle passed 20 to.
        MathUtil.applyIndex(world, 21);
    }
}

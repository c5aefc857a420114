/*
 * Click handler with two behaviours chosen by the constructor used. Kind 0 places a popup beside a
 * clicked character and fires a SpawnPoint at that character. Kind 1 fires a ResettableState2
 * carrying a grid point and an entity kind at a TileSelector. The three Object fields are shared
 * by both kinds and are cast back in onClick according to kind, so each field's real type depends
 * on which constructor filled it.
 */
package unnamed;

public final class GestureAction extends ClickHandler {
    public final int kind;
    /**
     * For kind 0 this holds the ScrollableListPanel that is detached and re-added; for kind 1 it
     * holds the Point2 sent as the grid position.
     */
    public final Object point;
    public final Object tool;
    public final Object host;

    public GestureAction(DataStore dataStore, ScrollableListPanel scrollableListPanel, GameScreen3 gameScreen) {
        super(-1);
        this.kind = 0;
        this.host = dataStore;
        this.point = scrollableListPanel;
        this.tool = gameScreen;
    }

    public GestureAction(Point2 point2, EntityKindCode entityKindCode, TileSelector tileSelector) {
        super();
        this.kind = 1;
        this.point = point2;
        this.tool = entityKindCode;
        this.host = tileSelector;
    }

    @Override
    public final void onClick(ChatEvent chatEvent, float x, float y) {
        int i = this.kind;
        switch (i) {
            case 0:
                DataStore dataStore = (DataStore) this.host;
                ScrollableListPanel popup = (ScrollableListPanel) dataStore.second;
                GameScreen3 gameScreen = (GameScreen3) this.tool;
                ScrollableListPanel listPanel = (ScrollableListPanel) this.point;
                // The list panel is detached on every click, before the button check, so any click
                // other than button 1 on a character just leaves it closed.
                listPanel.remove();
                if (chatEvent.button == 1) {
                    // The hit test uses the click coordinates as given; only a CharacterActor
                    // result goes on to show the popup.
                    Actor hit = gameScreen.hit(x, y, true);
                    if (hit instanceof CharacterActor) {
                        gameScreen.addChild(listPanel);
                        // The start point is the actor's top-right corner lowered by the popup's
                        // height, so the popup's top lines up with the actor's top at its right
                        // edge.
                        float offsetX = hit.width;
                        float offsetY = hit.height - popup.height;
                        Pool pool = Actor.pool;
                        // The vector comes from Actor's shared pool and is freed once the position
                        // is applied, before either SpawnPoint branch returns.
                        FloatPoint vector2 = (FloatPoint) pool.obtain(FloatPoint.class);
                        vector2.x = offsetX;
                        vector2.y = offsetY;
                        hit.toStageCoordinates(vector2);
                        Bounds bounds = hit.stage;
                        float stageX = vector2.x;
                        float popupWidth = popup.width;
                        Size size = bounds.viewport;
                        // Keep the popup inside the visible area.
                        if (stageX + popupWidth > size.width) {
                            // Example: stage width 800, stageX 700, popup width 150 gives 850 >
                            // 800, so x becomes 700 minus the actor width minus 150, putting the
                            // popup on the actor's left.
                            vector2.x = (stageX - hit.width) - popupWidth;
                        }
                        float stageY = vector2.y;
                        // The bottom edge is clamped to 3; otherwise the top keeps a 13 margin:
                        // with stage height 600, popup height 200 and stageY 450, 663 > 600 sets y
                        // to 387.
                        if (stageY < 3.0f) {
                            vector2.y = 3.0f;
                        } else {
                            float popupHeight = popup.height;
                            float stageHeight = size.height;
                            if (stageY + popupHeight + 13.0f > stageHeight) {
                                vector2.y = (stageHeight - popupHeight) - 13.0f;
                            }
                        }
                        ((GameScreen3) dataStore.first).stageToLocal(vector2);
                        // The vector has just been converted from stage space into the local space
                        // of dataStore.first, so the popup is placed in that actor's coordinates.
                        popup.setPosition(vector2.x, vector2.y);
                        pool.free(vector2);
                        CharacterActor characterActor = (CharacterActor) hit;
                        Integer num = characterActor.characterId;
                        // The clicked character's id is kept on the list panel and also sent in
                        // the SpawnPoint below.
                        listPanel.scrollOffset = num;
                        // On the player's own character the popup closes and spawnY is 3 instead of 2.
                        if (!characterActor.tracked) {
                            SpawnPoint markerEvent = new SpawnPoint();
                            markerEvent.spawnX = num;
                            markerEvent.spawnY = 2;
                            characterActor.fire(markerEvent);
                            return;
                        }
                        popup.remove();
                        SpawnPoint markerEvent2 = new SpawnPoint();
                        markerEvent2.spawnX = num;
                        markerEvent2.spawnY = 3;
                        characterActor.fire(markerEvent2);
                        return;
                    }
                    return;
                }
                return;
            default:
                // Kind 1 ignores the click position and button and always fires the event.
                TileSelector tileSelector = (TileSelector) this.host;
                ResettableState2 resettableState = new ResettableState2();
                resettableState.gridPosition = (Point2) this.point;
                resettableState.target3 = (EntityKindCode) this.tool;
                tileSelector.fire(resettableState);
                return;
        }
    }
}

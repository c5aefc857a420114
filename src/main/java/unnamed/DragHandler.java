/*
 * Turns one pointer's movement into a drag, in one of two kinds chosen by mode4. Mode 0 is
 * drag-and-drop between targets, using a ComponentHost and an ActorHandler; mode 1 moves a
 * DraggableWidget inside its parent. touchDown claims the pointer through beginTouch and records
 * the start point. touchUp starts the drag once movement passes dragThreshold and then follows the
 * pointer. tap ends the drag, drops on the chosen target in mode 0, and frees the pointer. In mode
 * 0 the per-drag state lives on the ComponentHost (frameIndex, parent, transform, scene, dirty),
 * so only one pointer at a time can drag through a given host.
 */
package unnamed;

public final class DragHandler extends ShapeListener {
    /**
     * How far the pointer must move in either axis from the start point before a drag begins; the
     * no-argument constructor sets 14.
     */
    public float dragThreshold;
    public float startX;
    public float startY;
    /**
     * Pointer claimed by beginTouch, or -1 when none is; touchUp and tap ignore every other
     * pointer.
     */
    public int pointerId;
    public Object targetData;
    public Object target;
    public boolean dragging;
    /**
     * Picks the behaviour in every handler. With 0, target is cast to ComponentHost and targetData
     * to ActorHandler; with 1, target is a DraggableWidget and targetData is the FloatPoint grab
     * offset. The casts only hold when mode4 matches what the constructor stored.
     */
    public int mode4;

    /**
     * Starts with no claimed pointer and a start point of (-1, -1); mode4 stays 0 unless one of
     * the other constructors sets it.
     */
    public DragHandler() {
        super(0);
        this.dragThreshold = 14.0f;
        this.startX = -1.0f;
        this.startY = -1.0f;
        this.pointerId = -1;
    }

    public DragHandler(final ComponentHost target, final ActorHandler targetData) {
        this();
        this.mode4 = 0;
        this.target = target;
        this.targetData = targetData;
    }

    /**
     * The FloatPoint created here is reused on every press to hold where inside the widget it was
     * grabbed.
     */
    public DragHandler(final DraggableWidget draggableWidget) {
        this();
        this.mode4 = 1;
        this.target = draggableWidget;
        this.targetData = new FloatPoint();
    }

    /**
     * In mode 1 the answer comes from the widget's canDropOnSelf flag instead of the superclass;
     * fling below does the same.
     */
    @Override
    public boolean mouseMoved(final float n, final float n2) {
        switch (this.mode4) {
            case 1: {
                return ((DraggableWidget)this.target).canDropOnSelf;
            }
            default: {
                return super.mouseMoved(n, n2);
            }
        }
    }

    @Override
    public boolean touchDown(final ChatEvent chatEvent, final float n, final float n2, final int n3, final int n4) {
        switch (this.mode4) {
            case 1: {
                boolean beginTouch;
                final DraggableWidget draggableWidget = (DraggableWidget)this.target;
                // Only presses inside the widget's own local bounds, 0 up to width and 0 up to
                // height, are taken; any other press returns false without claiming the pointer.
                if (n >= 0.0f && n2 >= 0.0f && n < draggableWidget.width && n2 < draggableWidget.height) {
                    final FloatPoint floatPoint = (FloatPoint)this.targetData;
                    floatPoint.x = n;
                    floatPoint.y = n2;
                    draggableWidget.toFront();
                    // The grab offset is written before beginTouch runs, so it is overwritten even
                    // when beginTouch then refuses because another pointer is already claimed.
                    beginTouch = this.beginTouch(chatEvent, n, n2, n3, n4);
                } else {
                    beginTouch = false;
                }
                return beginTouch;
            }
            default: {
                return this.beginTouch(chatEvent, n, n2, n3, n4);
            }
        }
    }

    @Override
    public boolean fling(final ChatEvent chatEvent, final float n, final float n2) {
        switch (this.mode4) {
            case 1: {
                return ((DraggableWidget)this.target).canDropOnSelf;
            }
            default: {
                return super.fling(chatEvent, n, n2);
            }
        }
    }

    /**
     * Handles pointer movement for the claimed pointer only. In one call it first decides whether
     * a drag starts and then moves the drag along.
     */
    @Override
    public final void touchUp(final ChatEvent chatEvent, final float n, final float n2, final int n3) {
        if (n3 == this.pointerId) {
            // A drag starts only when one axis moves more than dragThreshold from the start point.
            // With the default 14, a move from (100, 100) to (110, 115) starts it because 15 > 14.
            // Once dragging is true it stays true until tap.
            if (!this.dragging && (Math.abs(this.startX - n) > this.dragThreshold || Math.abs(this.startY - n2) > this.dragThreshold)) {
                this.dragging = true;
                switch (this.mode4) {
                    case 0: {
                        final ActorHandler actorHandler = (ActorHandler)this.targetData;
                        final ComponentHost host = (ComponentHost)this.target;
                        // A frameIndex other than -1 means another pointer already drives this
                        // host, so the event is only marked and the host is left alone; the
                        // pointer check further down then stops the move.
                        if (host.frameIndex != -1) {
                            chatEvent.flagA = true;
                            break;
                        }
                        // Claims the host for this pointer and sets the time, now plus lifetime,
                        // before which a release will not drop. The handle is created at the
                        // original press point, not the current one.
                        host.frameIndex = n3;
                        host.timestamp = System.currentTimeMillis() + host.lifetime;
                        final DataStore parent = host.parent = actorHandler.createHandle(this.startX, this.startY);
                        chatEvent.flagA = true;
                        // When the host is interactive and a handle exists, other listeners lose
                        // touch focus for this pointer, so further events reach only this drag.
                        if (host.interactive && parent != null) {
                            final Actor actor2 = (Actor)actorHandler.actor;
                            if (actor2.stage != null) {
                                actor2.stage.cancelTouchFocusExcept(this, actor2);
                                break;
                            }
                            break;
                        }
                        break;
                    }
                }
            }
            if (this.dragging) {
                switch (this.mode4) {
                    case 0: {
                        final ComponentHost host2 = (ComponentHost)this.target;
                        final Array2 pool = host2.children;
                        // Without a handle, or for a pointer that does not own the host, nothing
                        // moves.
                        if (host2.parent == null) {
                            break;
                        }
                        if (n3 != host2.frameIndex) {
                            break;
                        }
                        final Bounds stage = chatEvent.target;
                        final Actor scene = host2.scene;
                        float savedX = 0.0f;
                        float savedY = 0.0f;
                        if (scene != null) {
                            // Move the dragged actor out of the way so the hit test finds what lies beneath it
                            savedX = scene.x;
                            savedY = scene.y;
                            scene.setPosition(2.14748365E9f, 2.14748365E9f);
                        }
                        final float n4 = chatEvent.stageX + 0.0f;
                        final float n5 = chatEvent.stageY + 0.0f;
                        Actor actor3;
                        // Looks for a touchable actor first and falls back to any actor when none
                        // is found.
                        if ((actor3 = stage.hit(n4, n5, true)) == null) {
                            actor3 = stage.hit(n4, n5, false);
                        }
                        if (scene != null) {
                            scene.setPosition(savedX, savedY);
                        }
                        // dirty is recomputed on every move. It is reset here and becomes true
                        // only when the current target's acceptDrag agrees.
                        host2.dirty = false;
                        final FloatPoint sharedPool = ComponentHost.sharedPool;
                        DragAndDropTarget dragAndDropTarget2 = null;
                        // Walks the host's children in order and picks the first DragAndDropTarget
                        // whose actor is on the hit actor's parent chain. The stage point is
                        // converted into that actor's local coordinates in the shared FloatPoint.
                        // When nothing matches, the result is null.
                        findTarget: {
                            if (actor3 != null) {
                                for (int size = pool.size, k = 0; k < size; ++k) {
                                    final DragAndDropTarget dragAndDropTarget = (DragAndDropTarget)pool.get(k);
                                    final Actor targetActor = dragAndDropTarget.actor;
                                    // The hit actor counts when it is the target's actor or one of its descendants
                                    Actor current = actor3;
                                    do {
                                        if (current == targetActor) {
                                            sharedPool.x = n4;
                                            sharedPool.y = n5;
                                            dragAndDropTarget.actor.toLocalCoordinates(sharedPool);
                                            dragAndDropTarget2 = dragAndDropTarget;
                                            break findTarget;
                                        }
                                        current = current.parent;
                                    } while (current != null);
                                }
                            }
                            dragAndDropTarget2 = null;
                        }
                        final DragAndDropTarget transform = host2.transform;
                        // Leaving a target notifies it through onDragCancel before the new one,
                        // which may be null, is stored.
                        if (dragAndDropTarget2 != transform) {
                            if (transform != null) {
                                transform.onDragCancel();
                            }
                            host2.transform = dragAndDropTarget2;
                        }
                        if (dragAndDropTarget2 != null) {
                            host2.dirty = dragAndDropTarget2.acceptDrag(host2.parent, sharedPool.x, sharedPool.y);
                        }
                        // The handle's context actor is the visual shown under the pointer. When
                        // it changes, the previous visual is removed only if this code added it
                        // (visible). The new one is added to the drag's stage only when it is not
                        // already on a stage.
                        final Actor chatContext = (Actor)host2.parent.context;
                        if (chatContext != scene) {
                            if (scene != null && host2.visible) {
                                scene.remove();
                            }
                            host2.scene = chatContext;
                            host2.visible = (chatContext.stage == null);
                            if (host2.visible) {
                                stage.addActor(chatContext);
                            }
                        }
                        if (chatContext == null) {
                            break;
                        }
                        // Puts the visual's right edge at the pointer's stage x and its bottom at
                        // the pointer's stage y, each shifted by the host's velocityX and
                        // velocityY.
                        final float n6 = chatEvent.stageX - chatContext.width + host2.velocityX;
                        final float n7 = chatEvent.stageY + host2.velocityY;
                        // With solid set, the position is clamped into the viewport. For an
                        // 800-wide viewport and a 100-wide visual, x -50 becomes 0 and x 780
                        // becomes 700. The low clamp runs first, so a visual wider than the
                        // viewport ends at a negative x.
                        if (host2.solid) {
                            float n8;
                            if ((n8 = n6) < 0.0f) {
                                n8 = 0.0f;
                            }
                            float n9 = n7;
                            if (n7 < 0.0f) {
                                n9 = 0.0f;
                            }
                            float n10 = n8;
                            if (n8 + chatContext.width > stage.viewport.width) {
                                n10 = stage.viewport.width - chatContext.width;
                            }
                            float n11 = n9;
                            if (n9 + chatContext.height > stage.viewport.height) {
                                n11 = stage.viewport.height - chatContext.height;
                            }
                            chatContext.setPosition(n10, n11);
                            break;
                        }
                        chatContext.setPosition(n6, n7);
                        break;
                    }
                    // Moves the widget by the pointer's offset from the grab point, rounded to
                    // whole units and clamped inside the parent. When the parent is the stage
                    // root, the viewport size is used instead of the parent's size.
                    case 1: {
                        final FloatPoint targetData = (FloatPoint)this.targetData;
                        final DraggableWidget draggableWidget = (DraggableWidget)this.target;
                        // With allowDrag false or no parent, the widget stays where it is.
                        if (!draggableWidget.allowDrag) {
                            break;
                        }
                        final Actor parent = draggableWidget.parent;
                        if (parent == null) {
                            break;
                        }
                        final float n12 = n - targetData.x;
                        float parentHeight = 0.0f;
                        if (n12 != 0.0f) {
                            final float parentX = parent.x;
                            final Bounds stage = draggableWidget.stage;
                            final float maxX = (stage.root == parent ? stage.viewport.width : parent.width) + parentX - draggableWidget.width;
                            // Example: parent x 0 and width 400, widget width 100 at x 250, grab x
                            // 10 and pointer x 80. The new x is 250 + 70 = 320, which clamps to
                            // the maximum 400 - 100 = 300.
                            final float clampFloat = MathUtils.clamp(Math.round(draggableWidget.x + n12), parentX, maxX);
                            if (draggableWidget.x != clampFloat) {
                                draggableWidget.x = clampFloat;
                            }
                        }
                        final float n13 = n2 - targetData.y;
                        if (n13 != 0.0f) {
                            final float parentY = parent.y;
                            final Actor currentParent = draggableWidget.parent;
                            if (currentParent != null) {
                                final Bounds stage = draggableWidget.stage;
                                parentHeight = stage.root == currentParent ? stage.viewport.height : currentParent.height;
                            }
                            final float maxY = parentHeight + parentY - draggableWidget.height;
                            final float clampFloat2 = MathUtils.clamp(Math.round(draggableWidget.y + n13), parentY, maxY);
                            if (draggableWidget.y != clampFloat2) {
                                draggableWidget.y = clampFloat2;
                            }
                        }
                        break;
                    }
                }
            }
        }
    }

    public final void cancelTouch(final ChatEvent chatEvent, final int n) {
    }

    /**
     * Ends the press. Only the claimed pointer with n4 equal to 0 is handled, and each handled
     * call frees the pointer and clears dragging at the end, whether or not a drag happened.
     */
    @Override
    public final void tap(final ChatEvent chatEvent, final float n, final float n2, final int n3, final int n4) {
        if (n3 != this.pointerId) {
            return;
        }
        if (n4 != 0) {
            return;
        }
        release: {
            if (this.dragging) {
                switch (this.mode4) {
                    case 0: {
                        final ComponentHost host = (ComponentHost)this.target;
                        // A pointer that does not own the host releases nothing on it.
                        if (n3 != host.frameIndex) {
                            break release;
                        }
                        host.frameIndex = -1;
                        if (host.parent == null) {
                            break release;
                        }
                        final long currentTimeMillis = System.currentTimeMillis();
                        final long timestamp = host.timestamp;
                        final FloatPoint sharedPool = ComponentHost.sharedPool;
                        // A release before timestamp, that is within lifetime milliseconds of the
                        // drag start, cancels the drop by clearing dirty. Otherwise, if the last
                        // move was not accepted, the target is asked again at the release point.
                        if (currentTimeMillis < timestamp) {
                            host.dirty = false;
                        }
                        else if (!host.dirty && host.transform != null) {
                            final DragAndDropTarget transform = host.transform;
                            final float n5 = chatEvent.stageX + 0.0f;
                            final float n6 = chatEvent.stageY + 0.0f;
                            final Actor actor = transform.actor;
                            sharedPool.x = n5;
                            sharedPool.y = n6;
                            actor.toLocalCoordinates(sharedPool);
                            host.dirty = host.transform.acceptDrag(host.parent, sharedPool.x, sharedPool.y);
                        }
                        // The visual is removed only when this handler added it to the stage.
                        if (host.scene != null && host.visible) {
                            host.scene.remove();
                        }
                        // A drop happens only when dirty is true, at the release point converted
                        // into the target's local coordinates.
                        if (host.dirty) {
                            final float n7 = chatEvent.stageX + 0.0f;
                            final float n8 = chatEvent.stageY + 0.0f;
                            final Actor actor2 = host.transform.actor;
                            sharedPool.x = n7;
                            sharedPool.y = n8;
                            actor2.toLocalCoordinates(sharedPool);
                            host.transform.drop(host.parent, sharedPool.x, sharedPool.y);
                        }
                        ((ActorHandler)this.targetData).applyHandle(host.parent);
                        if (host.transform != null) {
                            host.transform.onDragCancel();
                        }
                        host.parent = null;
                        host.transform = null;
                        host.dirty = false;
                        host.scene = null;
                        break;
                    }
                }
            }
        }
        this.dragging = false;
        this.pointerId = -1;
    }

    public final void onHover(final ChatEvent chatEvent, final float n, final float n2, final int n3) {
    }

    /**
     * Claims the pointer and records the start point. It returns false and leaves state unchanged
     * when a pointer is already claimed, or when pointer 0 arrives with n other than 0.
     */
    public final boolean beginTouch(final ChatEvent chatEvent, final float startX, final float startY, final int pointerId, final int n) {
        if (this.pointerId != -1 || (pointerId == 0 && n != 0)) {
            return false;
        }
        this.pointerId = pointerId;
        this.startX = startX;
        this.startY = startY;
        return true;
    }
}

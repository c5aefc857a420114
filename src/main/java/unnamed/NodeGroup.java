/*
 * Scene-graph node that owns an ordered list of child actors and passes update, hit testing,
 * drawing and debug rendering on to them. When transformEnabled is true, a pass builds a matrix
 * from position, rotation and scale, combines it with the nearest transforming ancestor, swaps it
 * into the batch, and restores the saved matrix afterwards. When it is false, the group's position
 * is instead added to each child's for the duration of the draw. Traversals read a snapshot of the
 * child array and release it when done, and adding or removing a child keeps that child's parent
 * and stage links in step with this group.
 */
package unnamed;

import com.badlogic.gdx.math.Matrix4;

public class NodeGroup extends Actor implements Cullable {
    /**
     * Scratch point shared by every group for hit tests; each use fills it again.
     */
    public static final FloatPoint tmpPoint = new FloatPoint();

    /**
     * Optional rectangle set through onResult; while it is non-null, drawChildren skips children
     * that lie outside it.
     */
    public BoundsRect cullingArea;
    public final ActorArray children = new ActorArray(true, 4, new ObjectFactory(8));
    /**
     * After computeTransform this holds the combined world transform, not only the local one, and
     * descendant groups read it as their parent transform.
     */
    public final Affine2 localTransform;
    public final Matrix4 transformMatrix;
    /**
     * Batch matrix captured before this group's matrix is applied; endTransform or the end of
     * render puts it back.
     */
    public final Matrix4 savedTransform;

    public boolean transformEnabled;

    public NodeGroup() {
        // Starts as the identity affine, so a group whose transform has never been computed passes
        // coordinates through unchanged.
        Affine2 identity = new Affine2();
        identity.m00 = 1.0F;
        identity.m01 = 0.0F;
        identity.m02 = 0.0F;
        identity.m10 = 0.0F;
        identity.m11 = 1.0F;
        identity.m12 = 0.0F;
        this.localTransform = identity;
        this.transformMatrix = new Matrix4();
        this.savedTransform = new Matrix4();
        this.transformEnabled = true;
    }

    public void onChildrenChanged() {
    }

    @Override
    public void draw(Batch2 batch, float parentAlpha) {
        // The transform must wrap the whole child pass, with begin before drawChildren and end
        // after it; otherwise children draw under the outer matrix or this matrix stays set.
        if (this.transformEnabled) {
            this.beginTransform(batch, this.computeTransform());
        }

        this.drawChildren(batch, parentAlpha);

        if (this.transformEnabled) {
            this.endTransform(batch);
        }
    }

    @Override
    public void render(RenderBatch batch) {
        super.render(batch);

        if (this.transformEnabled) {
            // The matrix is restored directly from savedTransform further down instead of through
            // endTransform, because a RenderBatch is marked matrixDirty rather than flushed.
            this.drawTransformed(batch, this.computeTransform());
        }

        this.renderChildren(batch);

        if (this.transformEnabled) {
            batch.transformMatrix.set(this.savedTransform);
            batch.matrixDirty = true;
        }
    }

    @Override
    public void act(float delta) {
        super.act(delta);

        ActorArray childArray = this.children;
        // The loop reads a snapshot, so a child added or removed during act does not shift it;
        // release() at the end closes the snapshot.
        Actor[] actors = childArray.snapshot();

        int i = 0;
        for (int n = childArray.size; i < n; i++) {
            Actor child = actors[i];
            child.act(delta);
        }

        childArray.release();
    }

    @Override
    public Actor hit(float x, float y, boolean touchable) {
        // A touchable query on a group whose touchMode is 2, or any query on an invisible group,
        // hits nothing.
        if ((!touchable || this.touchMode != 2) && this.visible) {
            ActorArray childArray = this.children;
            Actor[] actors = (Actor[])childArray.items;

            int n = childArray.size;

            // Goes from the last child to the first, because later children draw on top and should
            // receive the touch.
            for (int i = n - 1; i >= 0; i--) {
                Actor actor = actors[i];
                FloatPoint point = NodeGroup.tmpPoint;
                // The point is filled again on every pass because a nested group's hit reuses the
                // same static point.
                point.x = x;
                point.y = y;
                actor.parentToLocalCoordinates(point);
                Actor hit = actor.hit(point.x, point.y, touchable);
                if (hit != null) {
                    return hit;
                }
            }

            // If no child is hit, the group's own bounds are tested last.
            return super.hit(x, y, touchable);
        } else {
            return null;
        }
    }

    @Override
    public void setStage(Bounds stage) {
        this.stage = stage;
        ActorArray childArray = this.children;
        Actor[] actors = (Actor[])childArray.items;
        int i = 0;
        for (int n = childArray.size; i < n; i++) {
            actors[i].setStage(stage);
        }
    }

    public void addChild(Actor actor) {
        NodeGroup parent = actor.parent;
        if (parent != null) {
            // Adding a child that is already here does nothing and keeps the order unchanged; a
            // child of another group is detached from it without being unfocused.
            if (parent == this) {
                return;
            }
            parent.removeChild(actor, false);
        }

        this.children.add(actor);
        actor.setParent(this);
        actor.setStage(this.stage);
        this.onChildrenChanged();
    }

    /**
     * An index at or past the end appends; the group lays out again (Actor.invalidate).
     */
    public final void insertChild(int index, Actor actor) {
        NodeGroup parent = actor.parent;
        if (parent != null) {
            if (parent == this) {
                return;
            }
            parent.removeChild(actor, false);
        }

        ActorArray array = this.children;

        if (index >= array.size) {
            array.add(actor);
        } else {
            array.insert(index, actor);
        }

        actor.setParent(this);
        actor.setStage(this.stage);
        this.invalidate();
    }

    public final void drawTransformed(RenderBatch batch, Matrix4 transform) {
        // The caller's matrix is saved first so that render can put it back.
        this.savedTransform.set(batch.transformMatrix);
        batch.transformMatrix.set(transform);
        batch.matrixDirty = true;

        int shapeType = batch.shapeType;
        // With shapeType 0 nothing is restarted; any other type is ended and begun again with the
        // same type so that the new matrix is used.
        if (shapeType == 0) {
            return;
        } else {
            batch.end();
            batch.begin(shapeType);
        }
    }

    public final void beginTransform(Batch2 batch, Matrix4 transform) {
        this.savedTransform.set(batch.transformMatrix);
        // Flushing before the swap draws everything already batched under the old matrix;
        // setupMatrices then applies the new one, but only while drawing.
        if (batch.drawing) {
            batch.flush();
        }

        batch.transformMatrix.set(transform);
        if (batch.drawing) {
            batch.setupMatrices();
        }
    }

    public final void reset2() {
        // Removes actions, both listener lists and all children.
        this.clearActions();
        this.listeners.clear();
        this.captureListeners.clear();
        this.clearChildren();
    }

    public void clearChildren() {
        ActorArray childArray = this.children;
        Actor[] actors = childArray.snapshot();
        int i = 0;
        for (int n = childArray.size; i < n; i++) {
            Actor child = actors[i];
            Bounds stage = this.stage;
            // Each child loses focus on the stage and then its stage and parent links, before the
            // array is cleared.
            if (stage != null) {
                stage.unfocus(child);
            }

            child.setStage(null);
            child.setParent(null);
        }

        childArray.release();
        childArray.clear();
        this.onChildrenChanged();
    }

    /** Builds this group's transform, combined with the nearest ancestor that applies its own transform. */
    public final Matrix4 computeTransform() {
        // Origins are fixed at zero, so rotation and scale pivot about the group's position.
        float parentOriginX = 0.0F;
        float parentOriginY = 0.0F;

        float rotation = this.rotation;
        float scaleX = this.scaleX;
        float scaleY = this.scaleY;
        float childX = this.x + parentOriginX;
        float childY = this.y + parentOriginY;

        Affine2 localTransform = this.localTransform;

        localTransform.m02 = childX;
        localTransform.m12 = childY;

        // Zero rotation skips the sine and cosine lookups and leaves a pure scale. For x 10, y 5,
        // scale 2 by 1 the result is m00 2, m11 1, m02 10, m12 5.
        if (rotation == 0.0f) {
            localTransform.m00 = scaleX;
            localTransform.m01 = 0.0f;
            localTransform.m10 = 0f;
            localTransform.m11 = scaleY;
        } else {
            float sin = Interpolation.fastSinDegrees(rotation);
            float cos = Interpolation.fastCos(rotation);

            localTransform.m00 = cos * scaleX;
            localTransform.m01 = -sin * scaleY;
            localTransform.m10 = sin * scaleX;
            localTransform.m11 = cos * scaleY;
        }

        NodeGroup parent = this.parent;

        // Groups with the transform disabled are skipped; their position is added to children in
        // drawChildren instead.
        while (parent != null && !parent.transformEnabled) {
            parent = parent.parent;
        }

        if (parent != null) {
            // The parent's localTransform already holds its world transform, so the result is
            // right only if the parent computed first, as draw does before drawChildren. With a
            // parent translation of 100, 50 and identity scale, the example above ends at m02 110,
            // m12 55.
            Affine2 worldTransform = parent.localTransform;

            float mt00 = worldTransform.m00;
            float mt01 = worldTransform.m01;
            float mt10 = worldTransform.m10;
            float mt11 = worldTransform.m11;

            float lm00 = localTransform.m00;
            float lm01 = localTransform.m01;
            float lm02 = localTransform.m02;
            float lm10 = localTransform.m10;
            float lm11 = localTransform.m11;
            float lm12 = localTransform.m12;

            float nm02 = mt00 * lm02 + mt01 * lm12 + worldTransform.m02;
            float nm12 = mt10 * lm02 + mt11 * lm12 + worldTransform.m12;

            localTransform.m00 = mt00 * lm00 + mt01 * lm10;
            localTransform.m01 = mt00 * lm01 + mt01 * lm11;
            localTransform.m02 = nm02;

            localTransform.m10 = mt10 * lm00 + mt11 * lm10;
            localTransform.m11 = mt10 * lm01 + mt11 * lm11;
            localTransform.m12 = nm12;
        }

        // Copies the 2D affine into the column-major Matrix4: the linear part goes in the top-left
        // 2 by 2, the translation in slots 12 and 13, and z and w stay identity.
        float[] values = this.transformMatrix.val;

        values[0] = localTransform.m00;
        values[1] = localTransform.m10;
        values[2] = 0.0F;
        values[3] = 0.0F;
        values[4] = localTransform.m01;
        values[5] = localTransform.m11;
        values[6] = 0.0F;
        values[7] = 0.0F;
        values[8] = 0.0F;
        values[9] = 0.0F;
        values[10] = 1.0F;
        values[11] = 0.0F;
        values[12] = localTransform.m02;
        values[13] = localTransform.m12;
        values[14] = 0.0F;
        values[15] = 1.0F;

        return this.transformMatrix;
    }

    public void enableAll() {
        this.setEnabledRecursive(true);
    }

    public void drawChildren(Batch2 batch, float parentAlpha) {
        // The group's alpha multiplies into the alpha every child receives.
        parentAlpha *= this.color.alpha;
        ActorArray childArray = this.children;
        Actor[] actors = childArray.snapshot();
        BoundsRect cullingArea = this.cullingArea;
        int i = 0;
        if (cullingArea != null) {
            float cullLeft = cullingArea.x;
            float cullRight = cullLeft + cullingArea.width;
            float cullBottom = cullingArea.y;
            float cullTop = cullBottom + cullingArea.height;
            float childX;
            float childY;
            // Without a matrix, the group's x and y are zeroed and added to each child's position
            // for its draw, then taken back; both are restored after the loop.
            if (!this.transformEnabled) {
                childX = this.x;
                childY = this.y;
                this.x = 0.0F;
                this.y = 0.0F;

                for (int n = childArray.size; i < n; i++) {
                    Actor child = actors[i];
                    if (child.visible) {
                        float cx = child.x;
                        float cy = child.y;
                        // The overlap test uses the child's own coordinates. With a culling x of 0
                        // and width 100, a child at x -20 with width 30 is drawn, because its
                        // right edge at 10 reaches 0.
                        if (cx <= cullRight && cy <= cullTop && cx + child.width >= cullLeft && cy + child.height >= cullBottom) {
                            child.x = cx + childX;
                            child.y = cy + childY;
                            child.draw(batch, parentAlpha);
                            child.x = cx;
                            child.y = cy;
                        }
                    }
                }

                this.x = childX;
                this.y = childY;
            } else {
                int i2 = 0;

                for (int n = childArray.size; i2 < n; i2++) {
                    Actor child = actors[i2];
                    if (child.visible) {
                        childX = child.x;
                        childY = child.y;
                        if (childX <= cullRight && childY <= cullTop && childX + child.width >= cullLeft && childY + child.height >= cullBottom) {
                            child.draw(batch, parentAlpha);
                        }
                    }
                }
            }
        } else {
            float childX;
            float childY;
            if (!this.transformEnabled) {
                childX = this.x;
                childY = this.y;
                this.x = 0.0F;
                this.y = 0.0F;

                for (int n = childArray.size; i < n; i++) {
                    Actor child = actors[i];
                    if (child.visible) {
                        float cx = child.x;
                        float cY = child.y;
                        child.x = cx + childX;
                        child.y = cY + childY;
                        child.draw(batch, parentAlpha);
                        child.x = cx;
                        child.y = cY;
                    }
                }

                this.x = childX;
                this.y = childY;
            } else {
                for (int n = childArray.size; i < n; i++) {
                    Actor actor = actors[i];
                    if (actor.visible) {
                        actor.draw(batch, parentAlpha);
                    }
                }
            }
        }

        childArray.release();
    }

    @Override
    public void onResult(BoundsRect rect) {
        // Stores the rectangle by reference, so later changes to it change the culling.
        this.cullingArea = rect;
    }

    /**
     * Only visible children that have debug on or are groups are rendered.
     */
    public final void renderChildren(RenderBatch batch) {
        ActorArray childArray = this.children;
        Actor[] actors = childArray.snapshot();

        int i = 0;

        if (this.transformEnabled) {
            for (int n = childArray.size; i < n; i++) {
                Actor actor = actors[i];

                if (actor.visible && (actor.debug || actor instanceof NodeGroup)) {
                    actor.render(batch);
                }
            }

            // As in drawTransformed, a nonzero shape type is ended and begun again once the
            // children are done.
            int shapeType = batch.shapeType;
            if (shapeType != 0) {
                batch.end();
                batch.begin(shapeType);
            }
        } else {
            // Uses the same offset-and-restore scheme as drawChildren for groups without a
            // transform.
            float oldPositionX = this.x;
            float oldPositionY = this.y;
            this.x = 0.0F;
            this.y = 0.0F;

            for (int n = childArray.size; i < n; i++) {
                Actor actor = actors[i];
                if (actor.visible && (actor.debug || actor instanceof NodeGroup)) {
                    float cx = actor.x;
                    float cy = actor.y;
                    actor.x = cx + oldPositionX;
                    actor.y = cy + oldPositionY;
                    actor.render(batch);
                    actor.x = cx;
                    actor.y = cy;
                }
            }

            this.x = oldPositionX;
            this.y = oldPositionY;
        }

        childArray.release();
    }

    public final void setEnabledRecursive(boolean enabled) {
        this.setEnabled(enabled);
        ListCursor childrenItr = this.children.iterator();

        while (childrenItr.hasNext()) {
            Actor actor = (Actor)childrenItr.next();
            // Groups recurse and set themselves along with their whole subtree; other actors are
            // set directly.
            if (actor instanceof NodeGroup) {
                NodeGroup parentGr = (NodeGroup)actor;
                parentGr.setEnabledRecursive(enabled);
            } else {
                actor.setEnabled(enabled);
            }
        }
    }

    public boolean removeChild(Actor actor, boolean identity) {
        // The actor is matched by identity, not equals; an absent actor returns false and changes
        // nothing.
        int actorIndex = this.children.indexOf(actor, true);
        if (actorIndex == -1) {
            return false;
        } else {
            this.removeChildAt(actorIndex, identity);
            return true;
        }
    }

    public Actor removeChildAt(int index, boolean unfocus) {
        // The child is removed first. Then every stage pointer slot still holding it is cleared
        // and gets an exit event at that pointer's last screen position.
        Actor child = this.children.removeIndex(index);
        Bounds stage = this.stage;
        if (stage != null) {
            if (unfocus) {
                stage.unfocus(child);
            }

            final Actor[] targets = stage.pointerOverActors;
            int actorIndex = 0;

            for (int s = targets.length; actorIndex < s; actorIndex++) {
                if (child == targets[actorIndex]) {
                    targets[actorIndex] = null;
                    stage.fireExit(child, stage.pointerScreenX[actorIndex], stage.pointerScreenY[actorIndex], actorIndex);
                }
            }

            if (child == null) {
                stage.fireExit(child, stage.mouseScreenX, stage.mouseScreenY, -1);
            }
        }

        child.setParent(null);
        child.setStage(null);
        this.onChildrenChanged();
        return child;
    }

    /**
     * Flushes before restoring, so queued geometry uses this group's matrix.
     */
    // The name some callers use for addChild.
    public void addActor(Actor actor) {
        this.addChild(actor);
    }

    // The name some callers use for endTransform.
    public final void resetTransform(Batch2 batch) {
        this.endTransform(batch);
    }

    // The name some callers use for computeTransform.
    public final Matrix4 computeAlpha() {
        return this.computeTransform();
    }

    // The name some callers use for beginTransform.
    public final void applyTransform(Batch2 batch, Matrix4 transform) {
        this.beginTransform(batch, transform);
    }

    // The name some callers use for drawTransformed.
    public final void applyRenderTransform(RenderBatch batch, Matrix4 transform) {
        this.drawTransformed(batch, transform);
    }

    // The name some callers use for renderChildren.
    public final void drawDebugChildren(RenderBatch batch) {
        this.renderChildren(batch);
    }

    public final void endTransform(Batch2 batch) {
        // Must follow beginTransform or drawTransformed on this group, since only those two set
        // savedTransform.
        if (batch.drawing) {
            batch.flush();
        }

        batch.transformMatrix.set(this.savedTransform);
        if (batch.drawing) {
            batch.setupMatrices();
        }
    }

    public final void appendTree(int level, StringBuilder sb) {
        sb.append(super.toString());
        sb.append('\n');
        ActorArray childArray = this.children;
        Actor[] actors = childArray.snapshot();
        int i = 0;

        for (int n = childArray.size; i < n; i++) {
            // Each child line is indented with one "|  " per level, and nested groups recurse one
            // level deeper.
            for (int j = 0; j < level; ++j) {
                sb.append("|  ");
            }

            Actor child = actors[i];
            if (child instanceof NodeGroup) {
                NodeGroup group = (NodeGroup)child;
                group.appendTree(level + 1, sb);
            } else {
                sb.append(child);
                sb.append('\n');
            }
        }

        childArray.release();
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder(128);
        this.appendTree(1, builder);
        // Drops the trailing newline that appendTree always writes. A group with one leaf child
        // gives its own text, a newline, then "|  " and the child.
        builder.setLength(builder.length() - 1);
        return builder.toString();
    }
}

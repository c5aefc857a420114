/*
 * Adds an actor to a scene and puts a RepeatingTrigger on the scene root whose child, a
 * RunOnceAction, runs a StatusAction built with code 7 and this object. dispose undoes both: it
 * takes the trigger off the root and removes the actor.
 */
package unnamed;

public final class ClosingWindowAction extends ClickHandler implements Disposable
{
    public float offsetY;
    public float offsetX;
    public final Bounds scene;
    public final Actor entity;
    public final MapEntity action;
    public final RepeatingTrigger command;
    public Actor panel;
    public boolean active;
    
    public ClosingWindowAction(final Bounds scene, final Actor entity, final MapEntity action) {
        this.scene = scene;
        this.entity = entity;
        this.action = action;
        (this.command = new RepeatingTrigger()).limit = -1;
        final RunOnceAction runAction = new RunOnceAction();
        runAction.runnable = new StatusAction(7, this);
        this.command.child = runAction;
        this.active = true;
        this.entity.touchMode = 2;
        this.scene.addActor(this.entity);
        this.scene.root.addAction(this.command);
    }
    
    @Override
    public final void dispose() {
        final NodeGroup root = this.scene.root;
        final DelegatingAction trigger = this.command;
        if (trigger != null) {
            // The trigger's actor is cleared only when the root actually held the trigger and
            // removed it.
            if (root.actions.removeAction(trigger, true)) {
                trigger.setActor(null);
            }
        }
        // The entity is removed whether or not the trigger was found.
        root.removeChild(this.entity, true);
    }
}

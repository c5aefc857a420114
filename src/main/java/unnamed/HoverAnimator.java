package unnamed;

public final class HoverAnimator extends MoveAction {
    @Override
    public final void update(float delta) {
        super.update(delta);
        float timeFactor = this.getProgress();
        ActorBase actor = this.target;
        Position3 origin = actor.tmpPosition;
        // Half sine over progress: 0 at start and end, 0.75 midway.
        float lift = FastMath.sin(timeFactor * 3.1415927f) * 0.75f;
        actor.setPosition(origin.x, origin.y, lift);
    }
}

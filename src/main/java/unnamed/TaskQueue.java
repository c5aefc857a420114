package unnamed;

/**
 * The timed work of a world view (GameScreen3): the runner that holds the view's running tasks,
 * and the effects asked for on characters (schedule: character id and effect number) and at
 * map positions (enqueue: position and effect number), kept in the order they were asked for
 * until the view takes them. Written from its callers alone (WorldSession, ActorBase,
 * TaskDispatcher); no file shows how an effect number is drawn.
 */
public final class TaskQueue {
    /** The view's running tasks; TaskDispatcher adds the tile animation task here. */
    public final TaskRunner runner = new TaskRunner(2);
    /** Character ids, each with its effect at the same index of characterEffects. */
    public final Array2 characterIds = new Array2();
    public final Array2 characterEffects = new Array2();
    /** Positions (copies), each with its effect at the same index of positionEffects. */
    public final Array2 positions = new Array2();
    public final Array2 positionEffects = new Array2();

    /** Asks for effect number effect on the character with this id. */
    public final void schedule(int characterId, int effect) {
        this.characterIds.add(Integer.valueOf(characterId));
        this.characterEffects.add(Integer.valueOf(effect));
    }

    /** Asks for effect number effect at the position, which is copied. */
    public final void enqueue(Position3 position, int effect) {
        this.positions.add(new Position3(position.x, position.y, position.z));
        this.positionEffects.add(Integer.valueOf(effect));
    }

    /** Drops every effect asked for and not yet taken. */
    public final void clear() {
        this.characterIds.clear();
        this.characterEffects.clear();
        this.positions.clear();
        this.positionEffects.clear();
    }
}

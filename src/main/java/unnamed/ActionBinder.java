/*
 * Registers an ActionTimer as the context's handler for ObjectNode, then schedules two repeating
 * FlushTask jobs on the context's outgoing queue.
 */
package unnamed;

public final class ActionBinder {

  public final GameContext context;

  public ActionBinder(GameContext context) {
    this.context = context;
    this.context.registerHandler(ObjectNode.class, new ActionTimer(7, this));

    ConstructorHandle interactQueue = this.context.outgoing;

    // The two tasks differ only in their second argument; the one built with 1 is scheduled before
    // the one built with 0.
    interactQueue.schedule(new RepeatingTimerTask(new FlushTask(this, 1), 0, 0, Integer.MAX_VALUE));
    interactQueue.schedule(new RepeatingTimerTask(new FlushTask(this, 0), 0, 0, Integer.MAX_VALUE));
  }

}

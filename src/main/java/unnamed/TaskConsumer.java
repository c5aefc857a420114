/*
 * Handles packets for a MarkerTracker, with kind choosing the branch. Kind 0 registers a repeating
 * WorkerTask for the cell in an ActionTargetPacket and marks that cell on each listener's overlay.
 * Any other kind maps a SingleValuePacket value to an item index and shows a locked message on
 * each listener. Listeners are read through the owner's store cast to ListenerSet, and each entry
 * is cast to DoorLockHandler.
 */
package unnamed;

public final class TaskConsumer implements Handler2 {
    public final int kind;
    public final MarkerTracker owner;

    public TaskConsumer(MarkerTracker markerTracker, int i) {
        this.kind = i;
        this.owner = markerTracker;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.kind;
        MarkerTracker markerTracker = this.owner;
        switch (i) {
            case 0:
                PairPacket2 position = ((ActionTargetPacket) obj).actionData;
                WorkerTask workerTask = new WorkerTask(markerTracker, position, 0);
                // The same timer object is both stored in the session's bank and scheduled, so
                // cancelling it through the bank stops the scheduled run.
                RepeatingTimerTask repeatingTimerTask = new RepeatingTimerTask(workerTask, 3000, 0, 0);
                GameContext gameContext = markerTracker.screen;
                WorldSession worldSession = gameContext.match.events;
                int x = position.first;
                int y = position.second;
                // Replace any task already registered at this cell.
                Task task = (Task) worldSession.primaryBank.put(x, repeatingTimerTask, y);
                // put returns the task previously stored for this cell; cancelling it leaves only
                // the new timer running there.
                if (task != null) {
                    task.cancel();
                }
                // The task is stored in the bank before it is scheduled on the outgoing queue.
                gameContext.outgoing.schedule(repeatingTimerTask);
                ObjectMapIterator iterator = ((ListenerSet) markerTracker.listeners.store).iterator();
                while (iterator.hasNext()) {
                    ((DoorLockHandler) iterator.next()).map.view.overlay.setMarked(position.first, position.second, true);
                }
                return;
            default:
                // The index is looked up once and the same value goes to every listener.
                int mapped = markerTracker.screen.playerRoster.findItemIndex(((SingleValuePacket) obj).value);
                ObjectMapIterator listenerIterator = ((ListenerSet) markerTracker.listeners.store).iterator();
                while (listenerIterator.hasNext()) {
                    ((DoorLockHandler) listenerIterator.next()).showLockedMessage(mapped);
                }
                return;
        }
    }
}

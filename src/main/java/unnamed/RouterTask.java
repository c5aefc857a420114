package unnamed;

/**
 * One step of the sequence that drinking an item of category 23 starts (MessageDispatcher2): kind
 * 0 runs at each random delay and tells every tracker's status bar that the player feels drunk;
 * kind 1 closes the sequence, so the match holds no running sequence any more.
 */
public final class RouterTask implements Runnable {
    public final ActionRouter router;
    public final int kind;

    public RouterTask(ActionRouter router, int kind) {
        this.router = router;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (this.kind == 0) {
            ObjectMapIterator it = ((ListenerSet) this.router.trackers.store).iterator();
            while (it.hasNext()) {
                WorldBinder tracker = (WorldBinder) it.next();
                tracker.world.mainMenu.footerPanel.showMessage(ClientMessage.STATUS_BAR_YOU_FEEL_DRUNK);
            }
        } else {
            this.router.context.match.sequenceHolder.current = null;
        }
    }
}

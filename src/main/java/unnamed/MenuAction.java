package unnamed;

/**
 * Clicks in the marriage menu, by kind: 0 registration (on to the request step), 1 back to the
 * registration step, 2 the marriage request (runs the pending action of the step), 3 divorce.
 */
public final class MenuAction implements Handler2 {
    public final MarriageMenuScreen screen;
    public final int kind;

    public MenuAction(MarriageMenuScreen screen, int kind) {
        this.screen = screen;
        this.kind = kind;
    }

    @Override
    public final void accept(Object event) {
        MarriageMenuScreen screen = this.screen;
        switch (this.kind) {
            case 0:
                screen.buildRequestMenu();
                return;
            case 1:
                screen.buildRegistrationMenu();
                return;
            case 2:
                screen.pendingAction.run();
                return;
            case 3:
                screen.presenter.onDestroy();
                return;
            default:
                throw new IllegalStateException("unknown kind " + this.kind);
        }
    }
}

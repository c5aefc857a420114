package unnamed;

/**
 * Several small delayed or repeated steps in one Runnable, picked by kind:
 * 1 ends a chat mute on the title bar (the input shows again, in the empty mode),
 * 2 ends a jukebox song's play time (OwnerDispatcher's 90 s timer): the jukebox views show the
 *   ready text again,
 * 4 and 5 move the owning chart's slider one step down or up while its button is held,
 * 6 clears the log line after its display time,
 * 7 shows an item's badge (ClosingWindowAction) above the item while it is pressed and not
 *   dragged, and hides it otherwise,
 * 8 enables the game screen again once a new scene has loaded (ClientListener.loadMap).
 */
public final class StatusAction implements Runnable {
    public final int kind;
    public final Object target;

    public StatusAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 1: {
                PreviewScreen titleBar = (PreviewScreen) this.target;
                titleBar.textView.hidden = false;
                titleBar.showMode(ChatChannel4.EMPTY);
                return;
            }
            case 2: {
                ObjectMapIterator it = ((ListenerSet) ((SessionOwner) this.target).events.store).iterator();
                while (it.hasNext()) {
                    ((JukeboxController) it.next()).showPlayingRequest(null);
                }
                return;
            }
            case 4: {
                FixedOffsetBody chart = ((ChartScreen) ((InputHandler) this.target).owner).chartView;
                chart.setValue(chart.value - chart.step);
                return;
            }
            case 5: {
                FixedOffsetBody chart = ((ChartScreen) ((InputHandler) this.target).owner).chartView;
                chart.setValue(chart.value + chart.step);
                return;
            }
            case 6: {
                ((LogScreen) this.target).window.setText("");
                return;
            }
            case 7: {
                ClosingWindowAction badge = (ClosingWindowAction) this.target;
                boolean shown = badge.active && badge.isPressed() && badge.action.stage != null;
                badge.entity.setVisible(shown);
                if (shown) {
                    FloatPoint at = badge.action.localToStageCoordinates(new FloatPoint(badge.offsetX, badge.action.getLevel() + badge.offsetY));
                    badge.entity.setPosition(at.x, at.y);
                    badge.entity.toFront();
                }
                return;
            }
            case 8: {
                // The new scene has loaded: the game screen, disabled while it loaded, takes
                // input again.
                ((ClientListener) this.target).screen.gameScreen.setEnabled(true);
                return;
            }
            default:
                return;
        }
    }
}

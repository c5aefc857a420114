/*
 * Handles an incoming object for a GameEventRouter, and kind, fixed at construction, decides which
 * branch runs. On the kind 0 path it reads an ordinal from the record's kind pair and a Key body.
 * It may then update shared match state in the router's GameContext. After that it walks every
 * GameConnectionController held in the router's DataStore to refresh slots, show a ConfirmDialog2
 * message, play a sound or attach player windows. Where match state changes, it is written before
 * the controller loop starts, so every controller sees the new values.
 */
package unnamed;

/**
 * kind 0 handles OneofRecord2; every other kind passes an IntPairMessage3 to
 * GameEventRouter.onPlayerStateUpdate.
 */
public final class DispatchConsumer5 implements Consumer2 {

    /**
     * Set once at construction: 0 selects the record path in accept, and any other value selects
     * the player-state path.
     */
    public final int kind;
    /**
     * Supplies the GameContext and DataStore that the kind 0 path reads, and is the router passed
     * to onPlayerStateUpdate on the other path.
     */
    public final GameEventRouter context;

    public DispatchConsumer5(final GameEventRouter context, final int kind) {
        this.kind = kind;
        this.context = context;
    }

    /**
     * The input must be of the type that kind expects; any other object throws ClassCastException
     * at the cast, before any state changes.
     */
    @Override
    public final void accept(final Object input) {
        final GameEventRouter context;
        // Declared ahead of the switch so the iterator set in the inner default branch is still in
        // scope for the loop after the switch.
        ObjectMapIterator i;
        GameConnectionController connectionController;
        ConfirmDialog2 confirmDialog2;
        Bounds messageChannel3;

        switch (kind) {

            default:
                context = this.context;
                final IntPairMessage3 message3 = (IntPairMessage3) input;

                GameEventRouter.onPlayerStateUpdate(context, message3);
                break;

            case 0:
                context = this.context;
                final OneofRecord2 eventData = (OneofRecord2) input;

                // The context and cache are read from the router once here, so every branch below
                // works on the same GameContext and DataStore.
                final GameContext gameContext = context.context;
                final DataStore dataStore = context.cache;
                final IntPair15 typeValue = eventData.kind;
                // body is cast only in ordinals 5 and 6; the other ordinals never touch it.
                final Key key = eventData.body;

                // Ordinals 1 to 6 each notify every controller in the store and return. Any other
                // ordinal stores typeValue.second as match.status, then attaches each controller's
                // player windows to its stage.
                switch (MathUtil.decrementChecked(typeValue.first)) {
                    case 1:
                        // Each branch treats dataStore.store as a ListenerSet of
                        // GameConnectionController elements; an element of another class throws
                        // ClassCastException mid-loop, after earlier controllers have already been
                        // updated.
                        i = ((ListenerSet) dataStore.store).iterator();

                        while (i.hasNext()) {
                            connectionController = (GameConnectionController) i.next();
                            // The preview is emptied and takes the stage's scroll focus before the
                            // dialog is shown.
                            connectionController.playerWindows.redSlider.setText(null);
                            // The same dispatcher gets the scroll focus here and the dialog below,
                            // so both target one stage for each controller.
                            messageChannel3 = connectionController.context.dispatcher;
                            messageChannel3.setScrollFocus(connectionController.playerWindows.redSlider);

                            confirmDialog2 = connectionController.notifications;
                            // Every dialog branch uses the same order: button mode 1 first, then
                            // the message, then attachment last.
                            confirmDialog2.setButtonMode(1);
                            confirmDialog2.showInfo(ServerMessage.CHARACTER_EXISTS);
                            confirmDialog2.attachToTarget(messageChannel3);
                        }

                        return;
                    case 5:
                        // The body must be an ItemListPacket3 here; the list replaces
                        // session.entries once, before any controller refreshes its slots.
                        gameContext.match.session.entries = ((ItemListPacket3) key).items;
                        i = ((ListenerSet) dataStore.store).iterator();

                        while (i.hasNext()) {
                            connectionController = (GameConnectionController) i.next();
                            connectionController.refreshPlayerSlots();
                            connectionController.playerWindows.refreshAttachments();
                            confirmDialog2 = connectionController.notifications;
                            confirmDialog2.setButtonMode(1);
                            confirmDialog2.showInfo(ServerMessage.CHARACTER_CREATED);
                            confirmDialog2.attachToTarget(connectionController.context.dispatcher);
                        }

                        return;
                    case 6:
                        // Same update as ordinal 5, but the body must be an ItemList and the
                        // selection's second value is reset to 0.
                        gameContext.match.session.entries = ((ItemList) key).items;
                        gameContext.match.selection.second = 0;
                        i = ((ListenerSet) dataStore.store).iterator();

                        while (i.hasNext()) {
                            connectionController = (GameConnectionController) i.next();
                            final SoundManager soundManager = connectionController.context.getAudio();

                            // Plays one-shot sound 6 through each controller's audio and then
                            // refreshes its slots; this branch shows no dialog.
                            soundManager.playOneShot(6);
                            connectionController.refreshPlayerSlots();
                        }

                        return;
                    case 4:
                        i = ((ListenerSet) dataStore.store).iterator();

                        while (i.hasNext()) {
                            connectionController = (GameConnectionController) i.next();
                            confirmDialog2 = connectionController.notifications;
                            confirmDialog2.setButtonMode(1);
                            confirmDialog2.showInfo(ServerMessage.CHARACTER_NOT_APPROVED);
                            confirmDialog2.attachToTarget(connectionController.context.dispatcher);
                        }

                        return;
                    // Ordinals 2 and 3 are handled the same way: attachments refresh and the
                    // CHARACTER_FULL message is shown.
                    case 2:
                    case 3:
                        i = ((ListenerSet) dataStore.store).iterator();

                        while (i.hasNext()) {
                            connectionController = (GameConnectionController) i.next();
                            connectionController.playerWindows.refreshAttachments();
                            confirmDialog2 = connectionController.notifications;
                            confirmDialog2.setButtonMode(1);
                            confirmDialog2.showInfo(ServerMessage.CHARACTER_FULL);
                            confirmDialog2.attachToTarget(connectionController.context.dispatcher);
                        }

                        return;
                    default:
                        // status is set before any controller is touched. Using break instead of
                        // return lets the loop after the switch use the iterator created here.
                        gameContext.match.status = typeValue.second;
                        i = ((ListenerSet) dataStore.store).iterator();
                        break;
                }

                // Reached only from the inner default branch, because ordinals 1 to 6 all return.
                while (i.hasNext()) {
                    connectionController = (GameConnectionController) i.next();
                    connectionController.playerWindows.attachToTarget(connectionController.context.dispatcher);
                }
        }
    }
}

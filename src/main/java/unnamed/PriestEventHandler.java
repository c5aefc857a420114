/*
 * Turns three kinds of incoming events into dialogs for every component binding in the owner's
 * registry, with the kind fixed at construction. Kind 0 records the packet's id in the match
 * status and opens a two-button item window with a deferred confirm action. Kind 1 maps a result
 * code to one of eight messages. Any other kind records a number and hands a name to the registry
 * through a ChatMessageHandler. Each branch casts the event to the packet class it expects, so a
 * handler must only be fed events of its own kind.
 */
package unnamed;

public final class PriestEventHandler implements Handler2 {
    /**
     * Supplies bus.match, which holds the status field, and registry, whose store is iterated as
     * ComponentBinding entries.
     */
    public final EventRegistry3 owner;
    /**
     * Selects the branch in accept (0, 1 or any other value), and the event passed there must
     * match it.
     */
    public final int kind;

    public PriestEventHandler(EventRegistry3 owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void accept(Object event) {
        switch (this.kind) {
            // match.status is set before the windows are built, so it already holds the new id
            // when they show.
            case 0: {
                IntValuePacket4 packet = (IntValuePacket4) event;
                int npcId = packet.extra;
                EventRegistry3 owner = this.owner;
                owner.bus.match.status = npcId;

                ObjectMapIterator it1 = ((ListenerSet) owner.registry.store).iterator();
                ServerMessage message;
                ComponentBinding binding;

                // Every binding gets its own window, obtained from its owner's windows and shown
                // on its parent's stage; with no bindings, only the status update happens.
                while (it1.hasNext()) {
                    binding = (ComponentBinding) it1.next();
                    LabeledItem li = binding.owner.windows.obtain(LabeledItem.class);
                    li.setButtonCount(2);
                    message = ServerMessage.PRIEST_OPEN;
                    li.setMessage(message);
                    // Confirming runs DeferredAction code 2 for this binding, whereas the question
                    // in result case 6 uses code 0.
                    li.onConfirm = new DeferredAction(binding, 2);
                    li.show(binding.parent.stage);
                }

                break;
            }
            case 1: {
                Level path = ((TypedElement) event).payload;
                DataStore map = this.owner.registry;
                // Switches on the result of MathUtil.decrementChecked(path.value): results 1 to 8
                // each show a message, and any other result shows nothing.
                int id = MathUtil.decrementChecked(path.value);
                ObjectMapIterator it;
                ComponentBinding binding;
                Dialog dialog;
                ServerMessage message;

                // Results 1 to 5, 7 and 8 each show a single-button notice with a fixed message;
                // only 6 differs.
                switch (id) {
                    case 1: {
                        it = ((ListenerSet) map.store).iterator();

                        while (it.hasNext()) {
                            binding = (ComponentBinding) it.next();
                            dialog = binding.owner.windows.obtain(Dialog.class);
                            dialog.setButtonCount(1);
                            message = ServerMessage.PRIEST_NOT_DRESSED;
                            dialog.setMessage(message);
                            dialog.show(binding.parent.stage);
                        }

                        break;
                    }
                    case 2: {
                        it = ((ListenerSet) map.store).iterator();

                        while (it.hasNext()) {
                            binding = (ComponentBinding) it.next();
                            dialog = binding.owner.windows.obtain(Dialog.class);
                            dialog.setButtonCount(1);
                            message = ServerMessage.PRIEST_LOW_LEVEL;
                            dialog.setMessage(message);
                            dialog.show(binding.parent.stage);
                        }

                        break;
                    }
                    case 3: {
                        it = ((ListenerSet) map.store).iterator();

                        while (it.hasNext()) {
                            binding = (ComponentBinding) it.next();
                            dialog = binding.owner.windows.obtain(Dialog.class);
                            dialog.setButtonCount(1);
                            message = ServerMessage.PRIEST_PARTNER_NOT_PRESENT;
                            dialog.setMessage(message);
                            dialog.show(binding.parent.stage);
                        }

                        break;
                    }
                    case 4: {
                        it = ((ListenerSet) map.store).iterator();

                        while (it.hasNext()) {
                            binding = (ComponentBinding) it.next();
                            dialog = binding.owner.windows.obtain(Dialog.class);
                            dialog.setButtonCount(1);
                            message = ServerMessage.PRIEST_PARTNER_NOT_DRESSED;
                            dialog.setMessage(message);
                            dialog.show(binding.parent.stage);
                        }

                        break;
                    }
                    case 5: {
                        it = ((ListenerSet) map.store).iterator();

                        while (it.hasNext()) {
                            binding = (ComponentBinding) it.next();
                            dialog = binding.owner.windows.obtain(Dialog.class);
                            dialog.setButtonCount(1);
                            message = ServerMessage.PRIEST_BUSY;
                            dialog.setMessage(message);
                            dialog.show(binding.parent.stage);
                        }

                        break;
                    }
                    // The only question in this switch has two buttons, and confirming it runs
                    // DeferredAction code 0 for the same binding.
                    case 6: {
                        it = ((ListenerSet) map.store).iterator();
                        ServerMessage title = ServerMessage.PRIEST_DO_YOU;

                        while (it.hasNext()) {
                            binding = (ComponentBinding) it.next();
                            dialog = binding.owner.windows.obtain(Dialog.class);
                            dialog.setButtonCount(2);
                            dialog.setMessage(title);
                            dialog.onConfirm = new DeferredAction(binding, 0);
                            dialog.show(binding.parent.stage);
                        }

                        break;
                    }
                    case 7: {
                        it = ((ListenerSet) map.store).iterator();

                        while (it.hasNext()) {
                            binding = (ComponentBinding) it.next();
                            dialog = binding.owner.windows.obtain(Dialog.class);
                            dialog.setButtonCount(1);
                            message = ServerMessage.PRIEST_PARTNER_ALREADY_MARRIED;
                            dialog.setMessage(message);
                            dialog.show(binding.parent.stage);
                        }

                        break;
                    }
                    case 8: {
                        it = ((ListenerSet) map.store).iterator();

                        while (it.hasNext()) {
                            binding = (ComponentBinding) it.next();
                            dialog = binding.owner.windows.obtain(Dialog.class);
                            dialog.setButtonCount(1);
                            message = ServerMessage.PRIEST_NO_PERMISSION;
                            dialog.setMessage(message);
                            dialog.show(binding.parent.stage);
                        }

                        break;
                    }
                }

                break;
            }
            // Unlike kind 0, no window is opened here; the name is wrapped in a ChatMessageHandler
            // with code 3 and passed to registry.forEach.
            default: {
                NamedValuePacket packet = (NamedValuePacket) event;
                int npcId = packet.number;
                EventRegistry3 owner = this.owner;
                owner.bus.match.status = npcId;
                String name = packet.name;
                owner.registry.forEach(new ChatMessageHandler(3, name));
            }
        }
    }
}

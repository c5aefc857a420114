/*
 * Runs one UI reaction chosen by kind: toggling the debug overlay, toggling the dispatcher's
 * enabled state, or playing a one-shot sound. Each branch casts its argument even when unused, so
 * a wrong event class throws ClassCastException.
 */
package unnamed;

public final class UiToggleHandler implements Handler2 {
    /**
     * 0 and 1 toggle, 2 to 4 play sounds 8, 2 and 4; any other value plays sound 4 as case 4 does.
     */
    public final int kind;
    public final AbstractScreen owner;

    public UiToggleHandler(AbstractScreen owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void accept(Object o) {
        switch (this.kind) {
            case 0:
                {
                    ChatEvent event = (ChatEvent) o;
                    // XOR with true shows or hides the debug overlay on each call.
                    this.owner.debugOverlay.visible ^= true;
                    return;
                }
            case 1:
                {
                    ChatEvent event = (ChatEvent) o;
                    Bounds dispatcher = this.owner.dispatcher;
                    // Flips enabled on each call; for example, enabled true becomes false.
                    boolean active = dispatcher.enabled;
                    boolean toggled = !active;
                    if (active != toggled) {
                        dispatcher.enabled = toggled;
                        // Switching on sets the shared static refresh flag; switching off hides
                        // every outline.
                        if (!active) {
                            Bounds.renderRequested = true;
                        } else {
                            dispatcher.root.setEnabledRecursive(false);
                        }
                    }
                    return;
                }
            case 2:
                {
                    ChatEvent event = (ChatEvent) o;
                    // Sound 8 goes through the game's renderer, cast to GameClient, instead of
                    // getAudio as in the other sound cases.
                    SoundManager audio = ((GameClient) this.owner.game).renderer;
                    audio.playOneShot(8);
                    return;
                }
            case 3:
                {
                    Event event = (Event) o;
                    SoundManager audio = this.owner.getAudio();
                    audio.playOneShot(2);
                    return;
                }
            case 4:
                {
                    // Cases 3 and 4 accept Event, the rest ChatEvent.
                    Event event = (Event) o;
                    SoundManager audio = this.owner.getAudio();
                    audio.playOneShot(4);
                    return;
                }
            default:
                {
                    ChatEvent event = (ChatEvent) o;
                    SoundManager audio = this.owner.getAudio();
                    audio.playOneShot(4);
                    return;
                }
        }
    }
}

package unnamed;

/**
 * Takes the name typed into a marriage prompt. Mode 1 asks to marry that player and mode 0 asks
 * for a divorce from them; both go out through the binding's EventPublisher, which drops an empty
 * name. Always returns TRUE, so the prompt closes.
 */
public final class StringConsumer implements Transform {
    public final ScreenBinding owner;
    public final int mode;

    public StringConsumer(ScreenBinding owner, int mode) {
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public final Object apply(Object in) {
        String name = (String) in;
        switch (this.mode) {
            case 1:
                this.owner.registry.sendMessage(IntPair4.TWO_ONE, name);
                break;
            default:
                this.owner.registry.sendMessage(IntPair4.THREE_TWO, name);
                break;
        }
        return Boolean.TRUE;
    }
}

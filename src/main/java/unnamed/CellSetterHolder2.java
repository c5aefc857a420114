package unnamed;

/**
 * Confirm handler of a name prompt; kind 0 puts the typed name, lowercased, on the ignore list of
 * the current match.
 */
public final class CellSetterHolder2 implements Handler2 {
    public final CharacterQuery navigator;
    public final int kind;

    public CellSetterHolder2(CharacterQuery navigator, int kind) {
        this.navigator = navigator;
        this.kind = kind;
    }

    @Override
    public final void accept(Object value) {
        switch (this.kind) {
            case 0: {
                String name = ((String) value).toLowerCase();
                DataFiles ignoreList = this.navigator.context.match.social;
                ((ListenerSet) ignoreList.disabledNames).add(name);
                return;
            }
            default:
                throw new IllegalStateException("unknown kind " + this.kind);
        }
    }
}

package unnamed;

/**
 * Event carrying two texts, which fill the two fields of a form.
 */
public class TextPairEvent extends ResettableState {
    public String first;
    public String second;

    @Override
    public void reset() {
        super.reset();
        this.first = null;
        this.second = null;
    }
}

/*
 * Reruns its child action, clearing it after each completion, until it has completed limit times;
 * a limit of 0 finishes at once, and a negative limit repeats forever.
 */
package unnamed;

public class RepeatingTrigger extends DelegatingAction implements Trigger {
    public int limit;
    public int count;

    @Override
    public final void clearState() {
        super.clearState();
        count = 0;
    }

    @Override 
    public final boolean actImpl(float delta) {

        if (count == limit) return true;

        if (child.act(delta)) {

            if (limit > 0)
                ++count;

            if (count == limit) return true;

            if (child != null)
                child.clearState();
        
        }

        return false;
    }
}

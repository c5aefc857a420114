/*
 * Steps the child with a zero delta, and returns true when there is no child.
 */
package unnamed;

public class ClampedGesture extends DelegatingAction {

    public final boolean actImpl(float delta) {
        BaseAction a = child;
        return a == null || a.act(delta * 0.0f);
    }

}

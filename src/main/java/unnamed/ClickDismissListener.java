/*
 * Action that hides its target on its first step and finishes at once.
 */
package unnamed;

public class ClickDismissListener extends BaseAction {

    @Override
    public final boolean act(float delta) {
        target.setVisible(false);
        
        return true;
    }
}

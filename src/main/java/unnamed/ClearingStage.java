/*
 * A layout element with transforms turned off that clears its stage on every update call.
 */
package unnamed;

public final class ClearingStage extends LayoutElement {
    
    public ClearingStage() {
        
        this.transformEnabled = false;
    }
    
    @Override
    public final void update() {
        this.stage.clear();
    }
    
}

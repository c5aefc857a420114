/*
 * ActorHandler subclass that only carries one BoardLayout in its final scene field.
 */
package unnamed;

public final class SceneCarrier extends ActorHandler {

    public final BoardLayout scene;

    public SceneCarrier(BoardLayout scene) {
        this.scene = scene;
    }
}

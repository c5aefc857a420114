package unnamed;

import com.badlogic.gdx.math.Matrix4;

/**
 * The camera's inverse combined matrix, which takes normalized device coordinates back to world
 * coordinates.
 */
public final class CameraState {
   public final Matrix4 transform = new Matrix4();
}

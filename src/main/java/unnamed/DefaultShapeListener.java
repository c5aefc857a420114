/*
 * Final, empty subclass of ShapeListenerBase that adds no members of its own.
 */
package unnamed;

public final class DefaultShapeListener extends ShapeListenerBase {

}

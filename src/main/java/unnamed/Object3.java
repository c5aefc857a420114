package unnamed;

/**
 * A pooled event of its own type; it adds nothing to ResettableState, and reset clears the flags
 * and references.
 */
public class Object3 extends ResettableState {
}

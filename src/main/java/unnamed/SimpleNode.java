package unnamed;

/**
 * Adds nothing to ResettableState. It exists only as a distinct type.
 */
public class SimpleNode extends ResettableState {

}

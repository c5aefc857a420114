package unnamed;

/**
 * Adds nothing to RecordBase. It exists only as a distinct type.
 */
public class SimpleNode extends RecordBase {

}

package unnamed;

/**
 * The data that goes with an action, whose type follows from the action type.
 */
public interface ActionTypeData {
}

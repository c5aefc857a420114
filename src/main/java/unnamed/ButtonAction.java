/*
 * Identifiers for the actions a UI button can trigger.
 */
package unnamed;

public enum ButtonAction {
    CONNECT,
    CANCEL,
    LOGIN,
    DELETE,
    OK,
    BACK,
    ADD,
    NEXT,
    HISTORY,
    PROGRESS

}

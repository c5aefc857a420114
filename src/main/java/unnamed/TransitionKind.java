/*
 * Lists two kinds of transition: a map transfer and sleep.
 */
package unnamed;

public enum TransitionKind {
    MAP_TRANSFER,
    SLEEP;
}

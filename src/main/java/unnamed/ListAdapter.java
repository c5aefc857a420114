/*
 * ListenerAction bound to ResettableState types, adding no members of its own.
 */
package unnamed;

public class ListAdapter<T extends ResettableState> extends ListenerAction<T> {
}

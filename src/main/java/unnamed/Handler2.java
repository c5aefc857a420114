/*
 * Callback that takes a single untyped message, as BusDispatchHandler implements it.
 */
package unnamed;

public interface Handler2 {

    void accept(Object msg);
}

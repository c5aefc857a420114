/*
 * An ActorHandler that also carries an array of string values.
 */
package unnamed;

public final class ArrayConfig extends ActorHandler {
  public String[] values;
}

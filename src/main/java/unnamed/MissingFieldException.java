/*
 * Unchecked exception the packet writers throw when a required field is null or a list has the
 * wrong size.
 */
package unnamed;

public final class MissingFieldException extends RuntimeException {
   public MissingFieldException(String message) {
      super(message);
   }
}

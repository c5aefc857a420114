/*
 * Declares a single poll() that returns a raw List, leaving the element type to each
 * implementation.
 */
package unnamed;

import java.util.List;

public interface Factory6 {
    List poll();
}

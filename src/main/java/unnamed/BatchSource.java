package unnamed;

import java.util.List;

/**
 * A source of queued input actions; poll hands over what has gathered since the last call.
 */
public interface BatchSource {
   List poll();
}

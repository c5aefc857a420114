package unnamed;

/**
 * An actor told which area of it is visible, so it can skip drawing children outside it. A
 * null area means draw everything.
 */
public interface Cullable {
   void onResult(BoundsRect cullingArea);
}

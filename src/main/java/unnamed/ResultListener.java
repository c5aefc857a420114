/*
 * Callback interface that receives a single BoundsRect result.
 */
package unnamed;

public interface ResultListener {
   void onResult(BoundsRect result);
}

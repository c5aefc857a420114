/*
 * Callback that receives text messages and a separate completion signal.
 */
package unnamed;

public interface Callback3 {

	void onFinished();

	void onMessage(
		String s);
}

/*
 * Two-outcome callback: onSuccess receives a result object, onFailure a reason object.
 */
package unnamed;

public interface ResultCallback {
	void onSuccess(Object result);

	void onFailure(Object reason);
}

/*
 * Receives a loaded object on success or a readable error message on failure.
 */
package app.form.adjunct;

public interface ResultCallback {

	public void onSuccess(Object item);

	public void onError(String error);

}

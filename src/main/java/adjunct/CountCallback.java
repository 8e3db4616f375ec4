/*
 * Callback that receives one count, such as the number of records saved.
 */
package adjunct;

public interface CountCallback {

    public void onResult(int count);
}

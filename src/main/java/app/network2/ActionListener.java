/*
 * Callback pair that receives either an action response string or a failure message.
 */
package app.network2;

public interface ActionListener {
    void onActionResponse(String response);

    void onFailure(String failure);


}

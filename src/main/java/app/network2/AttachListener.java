/*
 * Receives an action name with the project data string attached to a reply.
 */
package app.network2;

/**
 * 通过此接口 获取工程数据。
 *
 */

public interface AttachListener {

     void onNetAttachListener(String actionName, String attachData);




}

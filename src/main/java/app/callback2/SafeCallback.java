/*
 * Runs dispatchTry and turns any exception into a printed stack trace, an AppLogger entry and a
 * stored field, so dispatch itself never throws.
 */
package app.callback2;

import app.util3.AppLogger;

public abstract class SafeCallback {
    private Exception exception;

    /**
     * 异常被记录并保存，不向外抛出
     */
    public void dispatch(int result, String name, Object msg) {
        try {
            dispatchTry(result, name, msg);
        } catch (Exception ex) {
            ex.printStackTrace();
            AppLogger.logException(ex);
            // Only the latest failure is kept. setException is the only other writer.
            exception = ex;
        }
    }

    protected abstract void dispatchTry(int result, String name, Object msg);

    public void setException(Exception exception) {
        this.exception = exception;
    }
}

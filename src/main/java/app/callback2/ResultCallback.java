/*
 * Delivers a result to the subclass's onResult_try. Any exception is caught, printed and stored
 * for getException instead of being thrown.
 */
package app.callback2;

public abstract class ResultCallback<T> {
    private String errorMessage;
    private Exception exception;

    /**
     * 异常被捕获并保存，不向外抛出
     */
    public void onResult(boolean result, Object msg) {
        try {
            // The cast to T is unchecked under erasure. A wrong msg type fails inside the
            // subclass's bridge method, which is still within this try, so it is stored too.
            onResult_try(result, (T) msg);
        } catch (Exception ex) {
            ex.printStackTrace();
            // Each failure overwrites any earlier stored exception. errorMessage is written only
            // through setErrorMessage.
            exception = ex;
        }
    }

    protected abstract void onResult_try(boolean result, T msg);

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public Exception getException() {
        return exception;
    }

    public void setException(Exception exception) {
        this.exception = exception;
    }
}

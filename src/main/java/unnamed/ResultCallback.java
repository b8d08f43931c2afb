/*
 * Receives a request's outcome, either result data or an error, each paired with its RequestInfo.
 */
package unnamed;

public interface ResultCallback {
    /**
     * 成功
     */
    public void onSuccess(RequestInfo request, ResultData result);
    /**
     * 失败
     */
    public void onFailure(RequestInfo request, Throwable error);
}

package unnamed;

import android.os.Message;

import java.io.IOException;
import java.net.URI;

/**
 * Passes everything to ResponseHandler. It also catches errors from user callbacks and message
 * handling, and sends analytics events for success and failure.
 */
public class LoggingRestClient extends ResponseHandler {
    @Override
    public URI getRequestUri() {
        return super.getRequestUri();
    }

    @Override
    public void setRequestUri(URI requestURI) {
        super.setRequestUri(requestURI);
    }

    @Override
    public void setRequestHeaders(Header[] requestHeaders) {
        super.setRequestHeaders(requestHeaders);
    }

    @Override
    public boolean isSynchronous() {
        return super.isSynchronous();
    }

    @Override
    public void setSynchronous(boolean synchronous) {
        super.setSynchronous(synchronous);
    }

    @Override
    public boolean isPoolThread() {
        return super.isPoolThread();
    }

    @Override
    public void setPoolThread(boolean poolThread) {
        super.setPoolThread(poolThread);
    }

    @Override
    public void sendProgress(long size, long current) {
        super.sendProgress(size, current);
    }

    @Override
    public void sendStart() {
        super.sendStart();
    }

    @Override
    public void sendFinish() {
        super.sendFinish();
    }

    @Override
    public void onPreProcess(ResponseHandlerContract request, RawHttpResponse response) {
        super.onPreProcess(request, response);
    }

    @Override
    public void onPostProcess(ResponseHandlerContract request, RawHttpResponse response) {
        super.onPostProcess(request, response);
    }

    @Override
    public void sendRetry(int retryNo) {
        super.sendRetry(retryNo);
    }

    @Override
    public void sendCancel() {
        super.sendCancel();
    }

    /**
     * An exception from the parent is printed and sent to CrashReporter. A failure while reporting
     * is caught too, so no exception leaves this method.
     */
    @Override
    public void onUserException(Throwable e) {
        try {
            super.onUserException(e);
        }
        catch (Exception ignored){
            ignored.printStackTrace();
            try {
                CrashReporter.logException(ignored);
            }
            catch (Exception ig){
                ig.printStackTrace();
            }
        }
    }

    @Override
    protected void handleMessage(Message msg) {
        try {
            super.handleMessage(msg);
        } catch (Exception e){
            e.printStackTrace();
            try{
                CrashReporter.logException(e);
            }catch (Exception ignored) {
                ignored.printStackTrace();
            }
        }
    }

    @Override
    protected void sendMessage(Message msg) {
        super.sendMessage(msg);
    }

    @Override
    protected Message obtainMessage(int responseMessageId, Object responseMessageData) {
        return super.obtainMessage(responseMessageId, responseMessageData);
    }

    @Override
    public void sendResponse(RawHttpResponse response) throws IOException {
        super.sendResponse(response);
    }

    /**
     * Does not call super. It only records a "Rest Success" event with the request path.
     */
    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        try {
            // Any exception while building or sending the event is caught and printed, so tracking
            // cannot break the response callback.
            AnalyticsEventBuilder eventBuilder = new AnalyticsEventBuilder("Rest Success").putAttribute("Type", getRequestUri().getPath());
            EventTracker.instance.trackEvent(eventBuilder);
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        try{
            AnalyticsEventBuilder eventBuilder = new AnalyticsEventBuilder("Rest Fail").putAttribute("Error", statusCode + "-" + error.getMessage());
            EventTracker.instance.trackEvent(eventBuilder);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}

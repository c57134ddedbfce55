/*
 * Response callbacks arrive through handleMessage, which dispatches to onSuccess or onFailure.
 * Here both of those only record an analytics event carrying the request path, or the status and
 * the error. A subclass that overrides them keeps that event only by calling super.
 */
package unnamed;

import android.os.Message;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.answers.CustomEvent;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.ResponseHandlerInterface;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.HttpResponse;

import java.io.IOException;
import java.net.URI;

/**
 * Passes everything to AsyncHttpResponseHandler. It also catches errors from user callbacks and message
 * handling, and sends analytics events for success and failure.
 */
public class LoggingRestClient extends AsyncHttpResponseHandler {
    @Override
    public URI getRequestURI() {
        return super.getRequestURI();
    }

    @Override
    public void setRequestURI(URI requestURI) {
        super.setRequestURI(requestURI);
    }

    @Override
    public void setRequestHeaders(Header[] requestHeaders) {
        super.setRequestHeaders(requestHeaders);
    }

    @Override
    public boolean getUseSynchronousMode() {
        return super.getUseSynchronousMode();
    }

    @Override
    public void setUseSynchronousMode(boolean synchronous) {
        super.setUseSynchronousMode(synchronous);
    }

    @Override
    public boolean getUsePoolThread() {
        return super.getUsePoolThread();
    }

    @Override
    public void setUsePoolThread(boolean poolThread) {
        super.setUsePoolThread(poolThread);
    }

    @Override
    public void onPreProcessResponse(ResponseHandlerInterface request, HttpResponse response) {
        super.onPreProcessResponse(request, response);
    }

    @Override
    public void onPostProcessResponse(ResponseHandlerInterface request, HttpResponse response) {
        super.onPostProcessResponse(request, response);
    }

    /**
     * An exception from the parent is printed and sent to Crashlytics. A failure while reporting
     * is caught too, so no exception leaves this method.
     */
    @Override
    public void onUserException(Throwable e) {
        try {
            // The parent's handling of a callback exception may rethrow, and the catch below
            // absorbs that.
            super.onUserException(e);
        }
        catch (Exception ex){
            ex.printStackTrace();
            try {
                Crashlytics.logException(ex);
            }
            catch (Exception reportFailure){
                reportFailure.printStackTrace();
            }
        }
    }

    @Override
    protected void handleMessage(Message msg) {
        try {
            // Any exception thrown while a message is dispatched, including one from an onSuccess
            // or onFailure override, is printed and logged to Crashlytics instead of reaching the
            // handler's thread. A failure of the logging itself is only printed.
            super.handleMessage(msg);
        } catch (Exception e){
            e.printStackTrace();
            try{
                Crashlytics.logException(e);
            }catch (Exception reportFailure) {
                reportFailure.printStackTrace();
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
    public void sendResponseMessage(HttpResponse response) throws IOException {
        super.sendResponseMessage(response);
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        try {
            // The event's Type attribute is the request URI's path. If the URI is unset, the
            // NullPointerException is caught and printed, so tracking cannot break response
            // handling.
            CustomEvent eventBuilder = new CustomEvent("Rest Success").putCustomAttribute("Type", getRequestURI().getPath());
            EventTracker.instance.trackEvent(eventBuilder);
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        try{
            // The Error attribute is the status code, a hyphen and the error message: status 404
            // with the message "Not Found" gives "404-Not Found". A null error throws inside the
            // try and is only printed.
            CustomEvent eventBuilder = new CustomEvent("Rest Fail").putCustomAttribute("Error", statusCode + "-" + error.getMessage());
            EventTracker.instance.trackEvent(eventBuilder);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}

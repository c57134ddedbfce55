/*
 * Sends GET and POST requests to an API whose base url and token come from the activity's JSON
 * config. Each request encodes the path, adds the token as a "token" parameter and goes through
 * the one client that getClient reconfigures.
 */
package unnamed;

import java.net.URLEncoder;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiRequester {

    private AsyncHttpClient client;
    private String token = "";

    public String url = "";

    public ApiRequester(AppBaseActivity baseActivity) {
        client = new AsyncHttpClient();

        // The config must hold "url" and "token". On a parse error the exception is printed and
        // any value not yet read stays an empty string.
        try {
            JSONObject json = new JSONObject(baseActivity.getApiConfig());
            url = json.getString("url");
            token = json.getString("token");

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void post(String path, RequestParams params,
                     AsyncHttpResponseHandler responseHandler) {


        // URLEncoder form-encodes the whole path, slashes included, and the replace then turns
        // each "+" into "%20", so "a/b c" becomes "a%2Fb%20c". If encoding fails, the raw path is
        // used.
        try {
            path = URLEncoder.encode(path, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        path = path.replaceAll("\\+", "%20");
        if (params == null) {
            params = new RequestParams();
        }
        params.put("token", getToken());

        getClient().post(buildUrl(path), params, responseHandler);
    }

    /** GET twin of post(): the same path encoding and token parameter. */
    public void get(String path, RequestParams params, AsyncHttpResponseHandler responseHandler) {
        try {
            path = URLEncoder.encode(path, "UTF-8").replaceAll("\\+", "%20");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (params == null) {
            params = new RequestParams();
        }
        params.put("token", getToken());

        getClient().get(buildUrl(path), params, responseHandler);
    }

    private String buildUrl(String relativeUrl) {
        // No separator is inserted, so url must already end where the encoded path should begin.
        return url + relativeUrl;
    }

    public AsyncHttpClient getClient() {
        client.setTimeout(5000);

        client.setMaxRetriesAndTimeout(2, 1000);

        client.removeHeader("Hashkey");
        client.removeHeader("User-Agent");

        return client;
    }

    public String getToken() {
        return token;
    }
}

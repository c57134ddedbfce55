/*
 * Sends requests through a screen's apiRequester to the test server. It checks both what the
 * LoggingRestClient subclass receives and the single Answers event the request records. With the
 * right token, a category page arrives parsed and is tracked as Rest Success, with the path as
 * Type. A screen whose config swaps the token ends in onFailure, tracked as Rest Fail with an
 * Error that starts with the status code.
 */
package com.solbelia.whatsapp.status.video.app;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.loopj.android.http.RequestParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.List;

import cz.msebera.android.httpclient.Header;
import stubs.server.ContentApiServer;
import unnamed.AppBaseActivity;
import unnamed.LoggingRestClient;
import unnamed.VideoItem;
import unnamed.VideoListResponse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ApiTest {

    /** An app screen whose config carries another token than the content API's. */
    public static class OtherTokenActivity extends AppBaseActivity {
        @Override
        public String getApiConfig() {
            // Only the token inside the config string changes, so every other setting matches the
            // normal screen.
            return super.getApiConfig().replace(ContentApiServer.DEFAULT_TOKEN, "not-the-token");
        }
    }

    @Test
    public void aCategoryPageArrivesParsedAndIsTrackedAsRestSuccess() throws Exception {
        AppBaseActivity screen = screen(AppBaseActivity.class);
        Answer answer = new Answer();
        RequestParams params = new RequestParams();
        // Limits the page so exactly five videos come back.
        params.put("limit", 5);

        screen.apiRequester.post("categories/3", params, answer);

        // status stays 0 until a callback runs, so a nonzero value means the answer is in.
        assertTrue(TestSupport.waitUntil(() -> answer.status != 0));
        assertEquals(200, answer.status);
        List<VideoItem> videos = App.getInstance().getGson().fromJson(answer.body, VideoListResponse.class).getData();
        assertEquals(5, videos.size());
        for (VideoItem video : videos) {
            assertFalse(video.getTitle().isEmpty());
            assertEquals("Sad", video.getCategories().get(0).getName());
        }
        assertEquals("Rest Success", event().getCustomType());
        assertEquals("/api/categories/3", event().getCustomAttributes().get("Type"));
    }

    @Test
    public void aWrongTokenEndsInOnFailureAndIsTrackedAsRestFail() throws Exception {
        AppBaseActivity screen = screen(OtherTokenActivity.class);
        Answer answer = new Answer();

        screen.apiRequester.get("contents", null, answer);

        assertTrue(TestSupport.waitUntil(() -> answer.status != 0));
        // Failure stores the code negated, so -401 marks a 401 that reached onFailure.
        assertEquals(-401, answer.status);
        assertEquals("Rest Fail", event().getCustomType());
        assertTrue(((String) event().getCustomAttributes().get("Error")).startsWith("401-"));
    }

    /** A screen of the app once its analytics kit is registered, with no events kept yet. */
    private static AppBaseActivity screen(Class<? extends AppBaseActivity> type) throws Exception {
        TestSupport.server();
        assertTrue(TestSupport.waitUntil(() -> Answers.getInstance() != null));
        // Cleared after the kit is up and before the screen starts, so event() sees only what the
        // request left.
        Answers.getInstance().getEvents().clear();
        return Robolectric.buildActivity(type).setup().get();
    }

    /** The one analytics event the request left. */
    private static CustomEvent event() {
        assertEquals(1, Answers.getInstance().getEvents().size());
        return Answers.getInstance().getEvents().get(0);
    }

    /** The app's REST handler, keeping what arrived: status (negative on failure) and body. */
    static class Answer extends LoggingRestClient {
        int status;
        String body;

        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            super.onSuccess(statusCode, headers, responseBody);
            // Body is set before status, so a waiter that sees a nonzero status always finds the
            // body filled.
            body = new String(responseBody, StandardCharsets.UTF_8);
            status = statusCode;
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            super.onFailure(statusCode, headers, responseBody, error);
            // Negated so a failure is never mistaken for a success code; the body is not kept.
            status = -statusCode;
        }
    }
}

/*
 * Checks that an anonymous, otherwise empty subclass of AbstractResponseCallback logs the
 * exception carried by a failed HttpResponse under the HttpLogger tag when onError runs.
 */
package com.nornenix.future;

import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class AbstractResponseCallbackTest {

    @Test
    public void onErrorLogsTheResponseException() {
        HttpResponse<String> response = new HttpResponse<>();
        IOException failure = new IOException("offline");
        response.setException(failure);

        new AbstractResponseCallback<String>() { }.onError(response);

        // The first HttpLogger entry must carry the very same IOException instance that was set on
        // the response.
        assertSame(failure, ShadowLog.getLogsForTag("HttpLogger").get(0).throwable);
    }
}

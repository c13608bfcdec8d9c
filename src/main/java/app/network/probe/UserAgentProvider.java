/*
 * Gets a user-agent string by running a UserAgentFetcher on the main thread while the calling
 * thread waits for it.
 */
package app.network.probe;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.TimeUnit;

public final class UserAgentProvider {

    private UserAgentProvider() {
    }

    /**
     * Runs a UserAgentFetcher on the main looper and waits up to timeoutMillis for its string.
     * Call it off the main thread; it returns null when no string arrives in time.
     */
    public static String getUserAgent(Context context, long timeoutMillis) throws InterruptedException {
        // A SynchronousQueue holds nothing of its own, so the string is passed straight from the
        // fetcher to the waiting caller. poll returns null if nothing is handed over within
        // timeoutMillis.
        SynchronousQueue<String> queue = new SynchronousQueue<>();
        new Handler(Looper.getMainLooper()).post(new UserAgentFetcher(context, queue));
        return queue.poll(timeoutMillis, TimeUnit.MILLISECONDS);
    }
}

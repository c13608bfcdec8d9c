/*
 * A Runnable that builds a WebView from the stored context, reads its user-agent string and hands
 * it to the SynchronousQueue. On any Exception it logs the message and offers a decrypted fallback
 * string instead.
 */
package app.network.probe;

import android.content.Context;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.util.concurrent.SynchronousQueue;

import protect.strings.StringCrypto;
import protect.calls.ObfuscatedCallHelper;

final class UserAgentFetcher
implements Runnable {
    Context contextCopy;
    Context contextAlt;
    SynchronousQueue<String> queueCopy;
    final Context context;
    final SynchronousQueue<String> queue;

    UserAgentFetcher(Context context, SynchronousQueue<String> synchronousQueue) {
        this.context = context;
        this.queue = synchronousQueue;
    }

    @Override
    public void run() {
        try {
            WebSettings settings = new WebView(this.context).getSettings();
            ObfuscatedCallHelper.obfuscate(875, null,
                    new Object[]{settings,
                    StringCrypto.decryptString("5f5c88bc70a71cc51bd9e8989fae22a77f9b44daf684b313feda999694814021")});
            String userAgentString = settings.getUserAgentString();
            // On a SynchronousQueue, offer succeeds only if another thread is already waiting to
            // receive. Otherwise the value is dropped without blocking, so the consumer must be
            // waiting before this runs.
            this.queue.offer(userAgentString);
        }
        catch (Exception exception) {
            Log.e((String) ObfuscatedCallHelper.obfuscate(876, null, null), exception.getMessage());
            this.queue.offer(StringCrypto.decryptString("9a94fa6372332188737b86c7e5150e08"));
        }
    }
}

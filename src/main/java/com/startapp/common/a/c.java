/*
 * Checks whether any installed activity can handle a VIEW intent for the given url, by asking the
 * package manager to resolve it.
 */
package com.startapp.common.a;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class c {

    private c() {
    }

    /**
     * True when an activity resolves a VIEW intent for the url.
     */
    public static boolean m0cc175b9(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // resolveActivity returns null when no activity matches, so the result is false exactly
        // then.
        return intent.resolveActivity(context.getPackageManager()) != null;
    }
}

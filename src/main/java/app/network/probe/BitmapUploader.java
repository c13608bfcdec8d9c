/*
 * Compresses a Bitmap to JPEG bytes and sends them as the body of an HTTP request to the given
 * URL, returning whether the upload succeeded. The connection is configured, the body length is
 * fixed from the encoded byte count, the bytes are written and flushed, and then the response code
 * is read. Any Throwable along the way closes whatever was opened and yields false.
 */
package app.network.probe;

import android.graphics.Bitmap;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

import protect.strings.StringCrypto;
import protect.calls.ObfuscatedCallHelper;

import android.support.annotation.NonNull;

import shared.errors.ProbeException;

public final class BitmapUploader {

    public static final boolean uploadBitmap(@NonNull final Bitmap bitmap, @NonNull final String url) {
        ObfuscatedCallHelper.obfuscate(850, null,
                new Object[]{bitmap, StringCrypto.decryptString("51469bd5344cac69f3098c4f17e087e8")});
        ObfuscatedCallHelper.obfuscate(851, null,
                new Object[]{url, StringCrypto.decryptString("d7ec39978e33b1d1b331cc87ceb18f98")});
        HttpURLConnection obj = null;
        ByteArrayOutputStream stream = null;

        boolean result;
        int responseCode;
        try {
            // The null check guards the cast below. Throwing here, or a ClassCastException from a
            // non-HTTP connection, lands in the catch, so the method returns false instead of
            // propagating.
            URLConnection d = new URL(url).openConnection();
            if (d == null) {
                String message = StringCrypto.decryptString("3af199c6ffbd4fafcf05762b63be37661c7dbbc78302ad6d5d0067b21af0ca779cef1c222211df239e83e9d68c0597a0ac5eb9a9092be501ccd75295c84d0a42");
                throw new ProbeException(message);
            }

            obj = (HttpURLConnection) d;
            // result starts true and can only be lowered by the response-code range check after
            // the try; failures inside the try return false directly.
            result = true;
            obj.setDoOutput(true);
            obj.setRequestMethod(StringCrypto.decryptString("1a82fa2bb1f1852ec0616d324bba681d"));
            obj.setRequestProperty(StringCrypto.decryptString("d0d10c6f49b2e38471263f478f705131"),
                    StringCrypto.decryptString("b54109e8bbd5d545c033e542b0f4c487"));

            stream = new ByteArrayOutputStream();
            // Quality 100 is the highest JPEG setting, so the body size depends only on the
            // bitmap's content.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
            byte[] bytes = stream.toByteArray();
            // Fixed-length mode must be set before getOutputStream opens the connection, and the
            // written byte count must match bytes.length exactly.
            obj.setFixedLengthStreamingMode(bytes.length);
            obj.getOutputStream().write(bytes);
            obj.getOutputStream().flush();
            responseCode = obj.getResponseCode();
        } catch (Throwable e) {
            // obj and stream stay null if the failure came before they were assigned, so each is
            // released only if it exists.
            if (stream != null) {
                try {
                    stream.close();
                } catch (Throwable closeError) {
                    Log.e(bitmap.getClass().getCanonicalName(),
                            StringCrypto.decryptString("edd156aba08f074a791721f4ea6e8b005f9b39508bd9ededd0863861c15b32bc"),
                            closeError);
                }
            }
            if (obj != null) {
                obj.disconnect();
            }
            return false;
        }
        // Only 2xx responses count as a successful upload
        if (200 > responseCode || 299 < responseCode) {
            result = false;
        }
        try {
            // Reaching this point means the whole try completed, so stream is non-null here. For
            // example, a 204 response keeps result true, while a 301 or 404 sets it false.
            stream.close();
        } catch (Throwable e) {
            Log.e(bitmap.getClass().getCanonicalName(),
                    StringCrypto.decryptString("edd156aba08f074a791721f4ea6e8b005f9b39508bd9ededd0863861c15b32bc"), e);
        }
        if (obj != null) {
            obj.disconnect();
        }
        return result;
    }
}

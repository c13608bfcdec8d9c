/*
 * Wraps an AdSessionOwner for one session. isSupported is true only for NATIVE, isValid only for a
 * non-null owner, and toJsonObject sends the owner as its enum name.
 */
package ads.session;

import org.json.JSONObject;

import java.util.Collections;

/**
 * Says who owns an ad session; only a natively owned session can be published.
 */
public final class TransitionSpec {

    public static TransitionSpec createTransitionSpec(AdSessionOwner owner) {
        return new TransitionSpec(owner);
    }

    private final AdSessionOwner owner;

    private TransitionSpec(AdSessionOwner owner) {
        this.owner = owner;
    }

    public boolean isSupported() {
        return owner == AdSessionOwner.NATIVE;
    }

    public boolean isValid() {
        return owner != null;
    }

    public JSONObject toJsonObject() {
        // String.valueOf turns a null owner into the text "null" rather than throwing, so even an
        // invalid spec can still be serialized.
        return new JSONObject(Collections.singletonMap("owner", String.valueOf(owner)));
    }
}

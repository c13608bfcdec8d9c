/*
 * Tests the request value classes AdRequestParams, PageRecord and SessionState. It covers
 * equality, hashing and null rejection, and above all the mask used by copyWithDefaults and
 * copyDefault. In that mask, bit i-1 set means field i is copied from the source object and the
 * matching new argument is ignored. A clear bit means the new argument is used, and then it must
 * not be null.
 */
package ads.telemetry.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ValueClassesTest {

    /**
     * Fills the 21 fields in order with tag plus position, e.g. "s1" through "s21", so each
     * assertion can tell which object a field came from.
     */
    private static AdRequestParams params(String tag) {
        return new AdRequestParams(tag + 1, tag + 2, tag + 3, tag + 4, tag + 5, tag + 6, tag + 7, tag + 8, tag + 9,
                tag + 10, tag + 11, tag + 12, tag + 13, tag + 14, tag + 15, tag + 16, tag + 17, tag + 18, tag + 19,
                tag + 20, tag + 21);
    }

    private static AdRequestParams copyWithDefaults(AdRequestParams source, String tag, int mask) {
        return AdRequestParams.copyWithDefaults(source, tag + 1, tag + 2, tag + 3, tag + 4, tag + 5, tag + 6, tag + 7,
                tag + 8, tag + 9, tag + 10, tag + 11, tag + 12, tag + 13, tag + 14, tag + 15, tag + 16, tag + 17,
                tag + 18, tag + 19, tag + 20, tag + 21, mask, null);
    }

    @Test
    public void requestParamsCopyWithDefaultsTakesMaskedFieldsFromTheSource() {
        AdRequestParams source = params("s");
        // The mask 1 | 2 | 1048576 sets bits 0, 1 and 20. So fields 1, 2 and 21 (latitude,
        // longitude, publisherId) keep s1, s2 and s21, while every other field takes its a value.
        AdRequestParams mixed = copyWithDefaults(source, "a", 1 | 2 | 1048576);
        assertEquals("s1", mixed.getLatitude());
        assertEquals("s2", mixed.getLongitude());
        assertEquals("a3", mixed.getUserAgent());
        assertEquals("a20", mixed.getSdkVersion());
        assertEquals("s21", mixed.getPublisherId());
        // 2097151 is 2^21 - 1, which sets all 21 bits, so the copy equals the source. A mask of 0
        // takes every new value, so the copy equals params("a").
        assertEquals(source, copyWithDefaults(source, "a", 2097151));
        assertEquals(params("a"), copyWithDefaults(source, "a", 0));
        // A masked argument is never read, so it may be null.
        AdRequestParams.copyWithDefaults(source, null, "a2", "a3", "a4", "a5", "a6", "a7", "a8", "a9", "a10", "a11",
                "a12", "a13", "a14", "a15", "a16", "a17", "a18", "a19", "a20", "a21", 1, null);
    }

    @Test
    public void requestParamsEqualityFollowsEveryField() {
        AdRequestParams first = params("x");
        AdRequestParams second = params("x");
        assertNotSame(first, second);
        assertEquals(first, second);
        assertEquals(first.hashCode(), second.hashCode());
        assertEquals(first.toString(), second.toString());
        assertNotEquals(first, params("y"));
        // Setting every bit except bit 12 takes only field 13 from "y". The objects then differ in
        // that one field, which proves equality compares it.
        assertNotEquals(first, copyWithDefaults(first, "y", 2097151 & ~(1 << 12)));
        assertNotEquals(first, null);

        // The setter changes the field in place on that same object.
        second.setPublisherId("other");
        assertEquals("other", second.getPublisherId());
        assertNotEquals(first, second);
        // Setting the old id back makes the two equal again, so nothing else changed.
        second.setPublisherId("x21");
        assertEquals(first, second);
    }

    @Test
    public void requestParamsRefuseNull() {
        AdRequestParams source = params("s");
        assertThrows(NullPointerException.class, () -> new AdRequestParams("1", "2", "3", "4", "5", "6", "7", "8",
                "9", "10", "11", "12", "13", "14", "15", "16", "17", "18", "19", "20", null));
        // With mask 0, field 1 is not covered, so the null argument throws NullPointerException.
        assertThrows(NullPointerException.class, () -> AdRequestParams.copyWithDefaults(source, null, "a2", "a3", "a4",
                "a5", "a6", "a7", "a8", "a9", "a10", "a11", "a12", "a13", "a14", "a15", "a16", "a17", "a18", "a19",
                "a20", "a21", 0, null));
        // A rejected null leaves the old value in place.
        assertThrows(NullPointerException.class, () -> source.setPublisherId(null));
        assertEquals("s21", source.getPublisherId());
    }

    @Test
    public void pageRecordCopyDefaultEqualityAndNulls() {
        List<String> cookies = Collections.singletonList("c=1");
        PageRecord record = new PageRecord("https://a.example", 5L, 200, cookies);
        // Mask 1 | 8 sets bits 0 and 3, so url and cookies come from the record, while loadTime 7
        // and response 404 are the new values.
        PageRecord mixed = PageRecord.copyDefault(record, "https://b.example", 7L, 404, new ArrayList<>(), 1 | 8, null);
        assertEquals("https://a.example", mixed.getUrl());
        assertEquals(7L, mixed.getLoadTime());
        assertEquals(404, mixed.getResponse());
        assertEquals(cookies, mixed.getCookies());
        // 15 sets all four bits, so the null and zero arguments are never read and the copy equals
        // the record.
        PageRecord same = PageRecord.copyDefault(record, null, 0L, 0, null, 15, null);
        assertEquals(record, same);
        assertEquals(record.hashCode(), same.hashCode());
        assertNotEquals(record, mixed);
        // copy with a different response, 201 instead of 200, gives an unequal object.
        assertNotEquals(record, record.copy("https://a.example", 5L, 201, cookies));

        assertThrows(NullPointerException.class, () -> new PageRecord(null, 1L, 200, cookies));
        assertThrows(NullPointerException.class, () -> new PageRecord("u", 1L, 200, null));
        // 14 sets bits 1 to 3 but not bit 0, so the null url is read and throws
        // NullPointerException.
        assertThrows(NullPointerException.class, () -> PageRecord.copyDefault(record, null, 0L, 0, null, 14, null));
    }

    @Test
    public void sessionStateCopyDefaultEqualityAndNulls() {
        List<PageRecord> redirects = new ArrayList<>();
        redirects.add(new PageRecord("https://a.example", 5L, 302, Collections.emptyList()));
        SessionState state = new SessionState("id", 1, 100L, redirects, "last", "<p>", "img", "pub", "meta");
        // Mask 2 | 4 | 256 sets bits 1, 2 and 8. So numOfRedirect, sessionTime and metaData keep
        // 1, 100 and "meta", while instanceId and lastUrl take the new values.
        SessionState mixed = SessionState.copyDefault(state, "other", 9, 900L, new ArrayList<>(), "u", "h", "i", "p",
                "m", 2 | 4 | 256, null);
        assertEquals("other", mixed.getInstanceId());
        assertEquals(1, mixed.getNumOfRedirect());
        assertEquals(100L, mixed.getSessionTime());
        assertEquals("u", mixed.getLastUrl());
        assertEquals("meta", mixed.getMetaData());
        // 511 is 2^9 - 1, which covers all nine fields, so the copy equals the original.
        SessionState same = SessionState.copyDefault(state, null, 0, 0L, null, null, null, null, null, null, 511, null);
        assertEquals(state, same);
        assertEquals(state.hashCode(), same.hashCode());
        assertNotEquals(state, mixed);
        // copy with sessionTime 101 instead of 100 gives an unequal object.
        assertNotEquals(state, state.copy("id", 1, 101L, redirects, "last", "<p>", "img", "pub", "meta"));

        assertThrows(NullPointerException.class,
                () -> new SessionState(null, 1, 1L, redirects, "u", "h", "i", "p", "m"));
        assertThrows(NullPointerException.class,
                () -> new SessionState("id", 1, 1L, redirects, "u", "h", "i", "p", null));
        // 510 leaves bit 0 clear, so instanceId is read from the null argument and throws
        // NullPointerException.
        assertThrows(NullPointerException.class, () -> SessionState.copyDefault(state, null, 0, 0L, null, null, null,
                null, null, null, 510, null));
    }
}

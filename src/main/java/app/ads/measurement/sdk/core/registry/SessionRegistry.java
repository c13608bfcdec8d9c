/*
 * Process-wide singleton that keeps two lists of sessions: every created session through add, and
 * the started ones through markActive. remove takes a session out of both lists at once. The
 * getters return read-only views of the live lists rather than snapshots, so they change as
 * sessions come and go. Callers that stop sessions while looping must copy the collection first,
 * as the test cleanup does.
 */
package app.ads.measurement.sdk.core.registry;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import ads.session.AdSessionImpl;

/**
 * Holds every created session until it stops, and the started ones among them as active.
 */
public final class SessionRegistry {

    private static final SessionRegistry INSTANCE = new SessionRegistry();

    private final List<AdSessionImpl> sessions = new ArrayList<>();
    private final List<AdSessionImpl> activeSessions = new ArrayList<>();

    private SessionRegistry() {
    }

    public static SessionRegistry getInstance() {
        return INSTANCE;
    }

    /**
     * There is no duplicate check. Adding the same session twice stores it twice, and List.remove
     * later takes out only one copy.
     */
    public void add(AdSessionImpl session) {
        sessions.add(session);
    }

    public void markActive(AdSessionImpl session) {
        activeSessions.add(session);
    }

    public void remove(AdSessionImpl session) {
        // remove is called on both lists without checking membership. A session that was never
        // marked active is simply absent from the second list, and nothing fails.
        sessions.remove(session);
        activeSessions.remove(session);
    }

    public Collection<AdSessionImpl> getAllSessions() {
        return Collections.unmodifiableCollection(sessions);
    }

    public Collection<AdSessionImpl> getActiveSessions() {
        return Collections.unmodifiableCollection(activeSessions);
    }
}

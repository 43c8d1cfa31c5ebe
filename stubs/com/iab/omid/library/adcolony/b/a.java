/*
 * Stand-in for the Open Measurement SDK (adcolony build), which no registry serves: the registry of ad sessions.
 */
package com.iab.omid.library.adcolony.b;

import java.util.ArrayList;
import java.util.Collection;

public final class a {
    private static final a a = new a();
    private final ArrayList<com.iab.omid.library.adcolony.adsession.a> sessions = new ArrayList<>();
    private final ArrayList<com.iab.omid.library.adcolony.adsession.a> activeSessions = new ArrayList<>();

    public static a a() {
        return a;
    }

    /**
     * Every session.
     */
    public Collection<com.iab.omid.library.adcolony.adsession.a> b() {
        return sessions;
    }

    /**
     * The active sessions.
     */
    public Collection<com.iab.omid.library.adcolony.adsession.a> c() {
        return activeSessions;
    }

    /**
     * A session was made.
     */
    public void a(com.iab.omid.library.adcolony.adsession.a adSession) {
        sessions.add(adSession);
    }

    /**
     * A session started.
     */
    public void b(com.iab.omid.library.adcolony.adsession.a adSession) {
        activeSessions.add(adSession);
    }

    /**
     * A session finished.
     */
    public void c(com.iab.omid.library.adcolony.adsession.a adSession) {
        sessions.remove(adSession);
        activeSessions.remove(adSession);
    }
}

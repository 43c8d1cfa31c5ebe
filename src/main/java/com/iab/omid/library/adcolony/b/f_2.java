package com.iab.omid.library.adcolony.b;

import android.content.Context;
import android.os.Handler;

import com.iab.omid.library.adcolony.walking.TreeWalker;

/**
 * Singleton that ties app foreground state, the tree walker and volume together for all sessions.
 */
public class f_2 implements com.iab.omid.library.adcolony.a.c, b.a {

    private final com.iab.omid.library.adcolony.a.b d;
    private final com.iab.omid.library.adcolony.a.e c;
    private a f;

    private static f_2 a_5;

    private com.iab.omid.library.adcolony.a.d e;

    private float b_3 = 0.0F;

    public f_2(com.iab.omid.library.adcolony.a.e omidViewTreeReader, com.iab.omid.library.adcolony.a.b omidTracker) {
        this.c = omidViewTreeReader;
        this.d = omidTracker;
    }

    /**
     * The lazy creation is not synchronized, so concurrent first calls can create two instances.
     */
    public static f_2 a() {
        if (a_5 == null) {
            com.iab.omid.library.adcolony.a.b omidTracker = new com.iab.omid.library.adcolony.a.b();
            com.iab.omid.library.adcolony.a.e omidViewTreeReader = new com.iab.omid.library.adcolony.a.e();
            a_5 = new f_2(omidViewTreeReader, omidTracker);
        }
        return a_5;
    }

    private a e() {
        if (f == null) {
            f = a.a();
        }
        return f;
    }

    @Override
    public void a(float volume) {
        // The volume is stored first so that d() returns it; then it is pushed to every session
        // returned by c().
        this.b_3 = volume;
        for (com.iab.omid.library.adcolony.adsession.a adSession : e().c()) {
            adSession.getAdSessionStatePublisher().a(volume);
        }
    }

    /**
     * Must run before b() or c(), because those methods dereference e.
     */
    public void a(Context context) {
        com.iab.omid.library.adcolony.a.a tempTracker = this.d.a();

        e = this.c.a(new Handler(), context, tempTracker, this);
    }

    @Override
    public void a(boolean foregrounded) {
        if (foregrounded) {
            TreeWalker.getInstance().a();
        } else {
            TreeWalker.getInstance().c();
        }
    }

    /**
     * Registers itself as the foreground listener before observing starts, so the first state
     * change reaches it.
     */
    public void b() {
        b.a().a(this);
        b.a().b();
        TreeWalker.getInstance().a();
        e.a();
    }

    /**
     * Stops the walker before the observer resets, and c() also clears this object as the
     * listener.
     */
    public void c() {
        TreeWalker.getInstance().b();
        b.a().c();
        e.b();
    }

    public float d() {
        return b_3;
    }
}

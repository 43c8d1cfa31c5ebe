/*
 * Keeps a lazily created shared instance that links b's foreground callbacks and a cached volume
 * to the registry's ad sessions. a(Context) builds the volume observer. b() sets this object as
 * b's listener, turns observing on, then starts TreeWalker and the observer; c() stops them again.
 * Each a(float) value is cached and forwarded to every session from the registry.
 */
package com.iab.omid.library.adcolony.b;

import android.content.Context;
import android.os.Handler;

import com.iab.omid.library.adcolony.walking.TreeWalker;

public class f_2 implements com.iab.omid.library.adcolony.a.c, b.a {

    private final com.iab.omid.library.adcolony.a.b omidTracker;
    private final com.iab.omid.library.adcolony.a.e omidViewTreeReader;
    private a registry;

    /**
     * Created lazily by a(); objects built with the public constructor are separate from it.
     */
    private static f_2 instance;

    private com.iab.omid.library.adcolony.a.d volumeObserver;

    /**
     * Zero until the first a(float) call; d() returns this cached value.
     */
    private float volume = 0.0F;

    public f_2(com.iab.omid.library.adcolony.a.e omidViewTreeReader, com.iab.omid.library.adcolony.a.b omidTracker) {
        this.omidViewTreeReader = omidViewTreeReader;
        this.omidTracker = omidTracker;
    }

    public static f_2 a() {
        if (instance == null) {
            com.iab.omid.library.adcolony.a.b omidTracker = new com.iab.omid.library.adcolony.a.b();
            com.iab.omid.library.adcolony.a.e omidViewTreeReader = new com.iab.omid.library.adcolony.a.e();
            instance = new f_2(omidViewTreeReader, omidTracker);
        }
        return instance;
    }

    private a getRegistry() {
        if (registry == null) {
            registry = a.a();
        }
        return registry;
    }

    @Override
    public void a(float volume) {
        this.volume = volume;
        for (com.iab.omid.library.adcolony.adsession.a adSession : getRegistry().c()) {
            adSession.getAdSessionStatePublisher().a(volume);
        }
    }

    /**
     * Must run before b() or c(), because those methods dereference volumeObserver.
     */
    public void a(Context context) {
        volumeObserver = this.omidViewTreeReader.a(new Handler(), context, this.omidTracker.a(), this);
    }

    /**
     * Reached from b's updateBackground only after b() has set this object as its listener; c()
     * clears that link.
     */
    @Override
    public void a(boolean foregrounded) {
        if (foregrounded) {
            TreeWalker.getInstance().a();
        } else {
            TreeWalker.getInstance().c();
        }
    }

    public void b() {
        b.a().a(this);
        b.a().b();
        TreeWalker.getInstance().a();
        volumeObserver.a();
    }

    public void c() {
        TreeWalker.getInstance().b();
        b.a().c();
        volumeObserver.b();
    }

    public float d() {
        return volume;
    }
}

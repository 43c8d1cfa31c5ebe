/*
 * Stand-in for the Open Measurement SDK (adcolony build), which no registry serves: the view-tree walker, a measuring engine not rebuilt here. It holds only whether it walks.
 */
package com.iab.omid.library.adcolony.walking;

public final class TreeWalker {
    private static final TreeWalker instance = new TreeWalker();
    private boolean walking;

    public static TreeWalker getInstance() {
        return instance;
    }

    /**
     * Starts walking.
     */
    public void a() {
        walking = true;
    }

    /**
     * Stops.
     */
    public void b() {
        walking = false;
    }

    /**
     * Pauses.
     */
    public void c() {
        walking = false;
    }

    public boolean isWalking() {
        return walking;
    }
}

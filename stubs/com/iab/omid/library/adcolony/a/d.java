/*
 * Stand-in for the Open Measurement SDK (adcolony build), which no registry serves: watches the system settings and tells its listener when the device volume moves.
 */
package com.iab.omid.library.adcolony.a;

import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;
import android.provider.Settings;

public class d extends ContentObserver {
    private final Context context;
    private final AudioManager audioManager;
    private final a volumeReader;
    private final c listener;
    private float volume;

    public d(Handler handler, Context context, a volumeReader, c listener) {
        super(handler);
        this.context = context;
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        this.volumeReader = volumeReader;
        this.listener = listener;
    }

    public void a() {
        volume = volumeReader.a(audioManager);
        context.getContentResolver().registerContentObserver(Settings.System.CONTENT_URI, true, this);
    }

    public void b() {
        context.getContentResolver().unregisterContentObserver(this);
    }

    @Override
    public void onChange(boolean selfChange) {
        float current = volumeReader.a(audioManager);
        if (current != volume) {
            volume = current;
            listener.a(current);
        }
    }
}

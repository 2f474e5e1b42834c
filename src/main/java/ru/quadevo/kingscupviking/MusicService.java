/*
 * One MediaPlayer lives from onCreate to onDestroy. Binding clients get this same instance through
 * ServiceBinder.getService and drive it with startPlayer and pausePlayer, which check isPlaying
 * first so that repeated calls change nothing. onStartCommand only ever starts playback and never
 * pauses it, so turning music off is left to bound clients.
 */
package ru.quadevo.kingscupviking;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.IBinder;

/**
 * Loops the background track while music is on. ActivityHolder binds it to pause and resume the
 * player, and starts it so that it plays from the start when the saved music option is on.
 */
public class MusicService extends Service {
    private final IBinder binder = new ServiceBinder();
    private MediaPlayer player;

    public class ServiceBinder extends Binder {
        public MusicService getService() {
            return MusicService.this;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        player = MediaPlayer.create(this, R.raw.background_music);
        player.setLooping(true);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (AppOptions.getMusicSettings(this))
            startPlayer();
        // Not sticky: if the system kills the service, it is not recreated to play again.
        return START_NOT_STICKY;
    }

    public void startPlayer() {
        if (!player.isPlaying())
            player.start();
    }

    public void pausePlayer() {
        if (player.isPlaying())
            player.pause();
    }

    @Override
    public void onDestroy() {
        player.release();
        super.onDestroy();
    }
}

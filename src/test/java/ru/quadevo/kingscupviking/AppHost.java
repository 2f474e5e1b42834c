/*
 * Each test makes one AppHost, whose constructor resets static state. launch then creates the
 * service and the activity in the order Android would, and the other helpers drive and inspect the
 * launched activity through its controller. idle advances the main looper clock by a fixed time
 * and runs whatever falls due, rather than waiting until nothing is queued.
 */
package ru.quadevo.kingscupviking;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.getkeepsafe.taptargetview.TapTargetView;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * Does the host's part that Android does for the app: binds MusicService with its real binder,
 * starts it, gives MediaPlayer media info, and launches ActivityHolder. It also clears the static
 * state that a process would lose between launches.
 */
public class AppHost {
    public final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set by launch; click, screen and tapTarget need a launch first.
     */
    public ActivityController<ActivityHolder> controller;
    /**
     * The instance whose binder the activity receives, so musicPlaying reads the player the
     * activity controls.
     */
    public MusicService musicService;

    public AppHost() {
        // Tracks last ten minutes: a looping track that reaches its end loops at one instant under Robolectric.
        ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> new ShadowMediaPlayer.MediaInfo(600000, 0));
        // The names must match the private static fields exactly; a rename makes getDeclaredField
        // fail and the constructor throw AssertionError.
        setStatic(AppOptions.class, "sharedPreferences", null);
        setStatic(InterstitialAdManager.class, "interstitialAd", null);
        setStatic(ru.quadevo.kingscupviking.database.AppDatabase.class, "instance", null);
        Environment.setAdDisabled(false);
        // Drops purchases an earlier test recorded, such as the one GamePlayTest makes to turn ads
        // off.
        BillingProcessor.clearPurchasesForTest();
    }

    /** Launches ActivityHolder from the launcher, or with the given intent (a restart). */
    public ActivityHolder launch(Intent intent) {
        // Created before the activity so that the bindService call during setup can be answered
        // with its binder.
        ServiceController<MusicService> service = Robolectric.buildService(MusicService.class).create();
        musicService = service.get();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, MusicService.class), musicService.onBind(null));
        // setup takes the activity through create, start, resume and visible, as a launch would.
        controller = Robolectric.buildActivity(ActivityHolder.class, intent).setup();
        // onStartCommand runs only if the activity asked to start the service, as Android would
        // deliver it; startId 1 marks the first start.
        if (shadowOf(app).getNextStartedService() != null)
            service.startCommand(0, 1);
        idle(100);
        return controller.get();
    }

    public ActivityHolder launch() {
        return launch(new Intent(app, ActivityHolder.class));
    }

    /** Runs the main looper for the given time, so that animations and posted work finish. */
    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Language stored and tutorial seen, as after an earlier launch. */
    public ActivityHolder launchReturning(String language) {
        LocaleManager.setNewLocale(app, language);
        AppOptions.setSeenTutorial(app, true);
        return launch();
    }

    /** Clicks the view with the given id in the current activity and lets its work run. */
    public void click(int id) {
        controller.get().findViewById(id).performClick();
        idle(1000);
    }

    /** Taps the centre of the showing tutorial target, as a finger would. */
    public void tapTarget() {
        idle(1000);
        View view = find(controller.get().getWindow().getDecorView(), TapTargetView.class);
        // The private targetBounds rectangle gives the point to tap; this breaks if the library
        // renames it.
        Rect bounds = (Rect) getField(view, "targetBounds");
        long now = SystemClock.uptimeMillis();
        // DOWN then UP at the same point and instant reads as a tap, not a drag or a long press.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, bounds.centerX(), bounds.centerY(), 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, bounds.centerX(), bounds.centerY(), 0));
        idle(1000);
    }

    /** The first view of the given type below root, or null. */
    public static <T extends View> T find(View root, Class<T> type) {
        // Pre-order, depth first: root itself is checked before its children, and children are
        // checked in index order.
        if (type.isInstance(root))
            return type.cast(root);
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null)
                    return found;
            }
        return null;
    }

    public Fragment screen() {
        return controller.get().getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    public boolean musicPlaying() {
        // Reads the service's private player field, which must keep that name.
        return ((android.media.MediaPlayer) getField(musicService, "player")).isPlaying();
    }

    /** The texts of the visible TextViews below root, in layout order. */
    public static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        // Stops at any view that is not VISIBLE, skipping all its descendants with it.
        if (root.getVisibility() != View.VISIBLE)
            return texts;
        // Empty texts, such as an unfilled input, are left out.
        if (root instanceof TextView && ((TextView) root).getText().length() > 0)
            texts.add(((TextView) root).getText().toString());
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++)
                texts.addAll(texts(((ViewGroup) root).getChildAt(i)));
        return texts;
    }

    public static Object getField(Object target, String name) {
        try {
            // Looks only in the object's own class, not its superclasses.
            Field field = target.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.get(target);
        } catch (ReflectiveOperationException e) {
            // A missing field fails the test at once instead of returning null.
            throw new AssertionError(e);
        }
    }

    private static void setStatic(Class<?> type, String name, Object value) {
        try {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}

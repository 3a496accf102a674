/*
 * Acts as the Android system for the tests. It starts the activities and services whose intents
 * the app records, and runs the main looper while work from other threads arrives. launch is the
 * entry point: it runs the launcher activity and the service it starts, and returns once that
 * service has stopped itself.
 */
package com.renreza.saxhdvideoplayer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import java.util.concurrent.Callable;

/** Plays Android's part for the launcher and the tests: starts what the app asks to start. */
public class Host {
    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    public static ActivityController<? extends Activity> start(Intent intent) throws Exception {
        // The class comes from the intent's explicit component. setup takes the activity through
        // create, start, resume and visible.
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(screen, intent).setup();
    }

    /** The activity the app started last, now started. */
    public static Activity next() throws Exception {
        // getNextStartedActivity removes the intent from the queue, so each call starts the next
        // recorded activity.
        return start(shadowOf(app()).getNextStartedActivity()).get();
    }

    /** Launches the app from its manifest's launcher activity and runs the service it starts. */
    public static Activity launch() throws Exception {
        // The launch intent is resolved from the manifest's launcher entry, as a home screen would
        // do it.
        Activity splash = start(app().getPackageManager().getLaunchIntentForPackage(app().getPackageName())).get();
        Intent intent;
        do { // the Facebook SDK asks for Google's advertising-id service, which this host lacks
            intent = shadowOf(app()).getNextStartedService();
        } while (intent.getComponent() == null);
        // The service is created and sent one start command, with flags 0 and start id 1.
        final ServiceController<? extends Service> service = Robolectric.buildService(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Service.class), intent)
                .create().startCommand(0, 1);
        // The download finishes on another thread and posts back to the main looper. Waiting for
        // stopSelf means the CommonArray lists are final when launch returns.
        until(() -> shadowOf(service.get()).isStoppedBySelf());
        return splash;
    }

    /** Runs the main looper until done holds, as work from other threads arrives on it. */
    public static void until(Callable<Boolean> done) throws Exception {
        // At most 200 rounds of idle plus 25 ms of sleep, about 5 seconds, for work posted from
        // other threads.
        for (int i = 0; i < 200 && !done.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        // Checked once more after the last round, so a condition met on the final idle still
        // passes.
        if (!done.call()) {
            throw new AssertionError("timed out");
        }
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}

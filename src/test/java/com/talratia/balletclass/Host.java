package com.talratia.balletclass;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.talratia.balletclass.data.Track;
import com.talratia.balletclass.data.TrackLibrary;
import com.talratia.balletclass.playerservice.PlayerService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;

/** Does the host's part that Robolectric leaves out, and nothing more. */
public final class Host {

    /** The service that the last launch created. */
    public static PlayerService service;

    /** Tells Robolectric's MediaPlayer the length of each raw sound, as a device would read it. */
    public static void registerSounds(Context context) {
        for (Track track : TrackLibrary.getInstance(context.getResources()).getTracks()) {
            registerSound(context, track.getIntroResId(), track.getIntroMillis());
            registerSound(context, track.getBaseResId(), track.getBaseMillis());
            registerSound(context, track.getOuttroResId(), track.getOuttroMillis());
        }
        registerSound(context, R.raw.bells, 1000);
    }

    private static void registerSound(Context context, int resId, long millis) {
        Uri uri = Uri.parse("android.resource://" + context.getPackageName() + "/" + resId);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(uri.toString()),
                new ShadowMediaPlayer.MediaInfo((int) millis, 0));
    }

    /** Creates PlayerService and hands its binder to the app's bind call, as Android does. */
    public static ServiceController<PlayerService> startPlayerService(Application app) {
        registerSounds(app);
        ServiceController<PlayerService> service = Robolectric.buildService(PlayerService.class).create();
        Intent intent = new Intent(app, PlayerService.class);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent,
                new ComponentName(app, PlayerService.class), service.get().onBind(intent));
        return service;
    }

    /** Starts the service as above, then launches the activity and lets the bind call connect. */
    public static <T extends Activity> ActivityController<T> screen(Class<T> activityClass) {
        service = startPlayerService(RuntimeEnvironment.getApplication()).get();
        ActivityController<T> screen = Robolectric.buildActivity(activityClass).setup();
        idle();
        return screen;
    }

    public static <T extends Activity> T launch(Class<T> activityClass) {
        return screen(activityClass).get();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static <T extends ViewDataBinding> T binding(Activity activity) {
        return DataBindingUtil.findBinding(activity.findViewById(R.id.toolbar));
    }
}

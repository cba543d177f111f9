package com.talratia.balletclass.main;

import android.app.Application;
import android.os.Looper;
import android.view.View;

import com.talratia.balletclass.Host;
import com.talratia.balletclass.R;
import com.talratia.balletclass.databinding.ActivityMainBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void opensThePlayerScreen() {
        Application app = RuntimeEnvironment.getApplication();
        Host.startPlayerService(app);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        MainActivity activity = controller.get();
        View root = activity.findViewById(R.id.controlContainer);
        assertNotNull(root);
        System.out.println(((android.widget.TextView) ((android.view.ViewGroup) root).getChildAt(0)).getText());
    }
}

package com.talratia.balletclass;

import android.view.Menu;
import android.view.View;
import android.widget.ImageView;

import com.talratia.balletclass.databinding.ActivityMainBinding;
import com.talratia.balletclass.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as Android would, with Robolectric as the host, and prints the player screen.
 * Not part of the test run: README names the command that runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        MainActivity activity = Host.launch(MainActivity.class);
        ActivityMainBinding screen = Host.binding(activity);
        StringBuilder out = new StringBuilder("\n== ").append(activity.getTitle()).append(" ==\n");
        Menu menu = screen.toolbar.getMenu();
        for (int i = 0; i < menu.size(); i++) {
            out.append("menu: ").append(menu.getItem(i).getTitle())
                    .append(menu.getItem(i).isVisible() ? "" : " (hidden)").append('\n');
        }
        out.append("track: ").append(screen.trackTitle.getText()).append('\n')
                .append("time: ").append(screen.elapsedTime.getText()).append(" elapsed, ")
                .append(screen.remainingTime.getText()).append(" remaining, progress ")
                .append(screen.progressBar.getProgress()).append('/').append(screen.progressBar.getMax()).append('\n')
                .append("buttons:");
        for (ImageView button : new ImageView[] {screen.previousButton, screen.rewindButton,
                screen.playPauseButton, screen.forwardButton, screen.repeatButton}) {
            out.append(" [").append(button.getContentDescription()).append(']');
        }
        out.append("\nad banner: ").append(screen.adView.getVisibility() == View.VISIBLE ? "shown" : "hidden");
        System.out.println(out);
    }
}

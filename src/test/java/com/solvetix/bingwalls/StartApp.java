/*
 * Drives the app from a launcher intent through the splash screen into Home under Robolectric,
 * printing what each screen shows and saving a PNG of each. Services.reset clears the shared
 * services first, and FirebaseDatabase.latency slows database answers so the splash status changes
 * can be watched. The splash controller is stepped through its lifecycle by hand so a text watcher
 * can be attached between create and start. The run idles until splash starts its next activity
 * and its status is fully opaque, then builds Home from that intent and idles until every grid
 * cell holds a bitmap.
 */
package com.solvetix.bingwalls;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.navigation.NavigationView;
import com.google.firebase.database.FirebaseDatabase;
import com.solvetix.bingwalls.ui.HomeActivity;
import com.solvetix.bingwalls.ui.splash.SplashActivity;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start (README): launches the app as a launcher does, under Robolectric, with the stand-ins and the
 * stub server serving it, until Home shows its grid; prints what each screen shows and saves a picture of
 * each under target/. Not a test: surefire runs it only when asked by name.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    @Test
    public void start() throws Exception {
        Services.reset();
        // the database answers after a network's delay, so each step's status shows
        FirebaseDatabase.latency = 400;
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("com.solvetix.bingwalls", SplashActivity.class.getName());
        // Only create runs here, so the status view exists but start has not run yet; attaching
        // the watcher later would miss any status set during start or resume.
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class, launcher).create();
        SplashActivity splash = controller.get();
        TextView status = splash.findViewById(R.id.tvStatus);
        status.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable text) {
                System.out.println("Splash: " + text);
            }
        });
        controller.start().postCreate(null).resume().visible();
        // Both waits must pass before the picture is taken: first the next activity is requested,
        // then the status alpha reaches exactly 1, so the saved splash shows its status fully
        // drawn.
        Services.idleUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Services.idleUntil(() -> status.getAlpha() == 1f);
        save(splash, "splash");

        // getNextStartedActivity removes the intent that peek only looked at; Home is built from
        // it so it receives whatever extras splash put in.
        Intent next = shadowOf(splash).getNextStartedActivity();
        System.out.println("Splash opened " + next.getComponent().getShortClassName());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        ViewGroup grid = home.findViewById(R.id.rvHome);
        // True only when the grid has at least one child and each cell's first child, an
        // ImageView, holds a BitmapDrawable; an empty grid gives false so the wait cannot end
        // before cells are bound.
        Services.idleUntil(() -> {
            for (int i = 0; i < grid.getChildCount(); i++) {
                if (!(((ImageView) ((ViewGroup) grid.getChildAt(i)).getChildAt(0)).getDrawable() instanceof BitmapDrawable)) {
                    return false;
                }
            }
            return grid.getChildCount() > 0;
        });
        System.out.println("Home: " + ((AppCompatActivity) home).getSupportActionBar().getTitle());
        Menu drawer = ((NavigationView) home.findViewById(R.id.nav_view)).getMenu();
        for (int i = 0; i < drawer.size(); i++) {
            System.out.println("Home drawer: " + drawer.getItem(i).getTitle());
        }
        for (int i = 0; i < grid.getChildCount(); i++) {
            ViewGroup cell = (ViewGroup) grid.getChildAt(i);
            System.out.println("Home grid: " + ((TextView) cell.getChildAt(1)).getText()
                    + (((ImageView) cell.getChildAt(0)).getDrawable() instanceof BitmapDrawable ? " (image)" : " (loading)"));
        }
        save(home, "home");
    }

    /**
     * Draws the decor view into an ARGB_8888 bitmap of its laid-out size and writes it at PNG
     * quality 100 to target/start-<name>.png; createBitmap throws if the view has not been laid
     * out and has zero width or height.
     */
    private static void save(android.app.Activity activity, String name) throws Exception {
        View window = activity.getWindow().getDecorView();
        Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(picture));
        String file = "target/start-" + name + ".png";
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + file);
    }
}

/*
 * Starts the app under Robolectric the way a launcher would: it resolves the package's launch
 * intent, builds that activity, then builds whichever activity the first one asked to start, and
 * drains the main looper so posted work settles. It then reads the current pager item, prints its
 * index, the adapter's page count and the drawable's resource entry name, and renders the decor
 * view to a PNG. Native graphics mode is what lets draw() fill the bitmap with real pixels.
 */
package com.ixvitra.wallpaper;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.ElriZa.assurance.property.design.R;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command (mvn -B -q test -Dtest=Launch): starts the app in its host as a
 * phone's launcher does, prints the page shown and draws the window into target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    /**
     * Looks up the intent's component class by name and runs it through setup(), so the activity
     * is created, started, resumed and visible; asSubclass throws ClassCastException if the class
     * is not an Activity.
     */
    private static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Activity launcher = start(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
        // Robolectric only records the intent that StartActivity starts, so the next activity has
        // to be built here from that recorded intent.
        Activity shown = start(shadowOf(launcher).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();

        ViewPager pager = shown.findViewById(R.id.container);
        // MainActivity.images is indexed by the same number as the pager item, which is why the
        // current item picks the resource name below.
        int page = pager.getCurrentItem();
        System.out.println("Page " + page + " of " + pager.getAdapter().getCount() + " shows "
                + context.getResources().getResourceEntryName(MainActivity.images[page]));

        View window = shown.getWindow().getDecorView();
        // The decor view has its laid-out size only after setup(); a zero width or height would
        // make createBitmap throw IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so it lands in the project's target
        // folder when Maven runs the test from the project root.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}

/*
 * Drives MainActivity through Robolectric with intents that carry or lack the "ID" extra, and
 * checks the start page, the drawable on the visible page, the cube rotation during a drag, the
 * wallpaper button, a failing wallpaper service and the back key. Each test builds its own
 * activity, and the helpers find the visible page by its layout position rather than by the
 * adapter's objects.
 */
package com.ixvitra.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.ElriZa.assurance.property.design.R;

import java.io.IOException;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWallpaperManager;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Idling the main looper after setup() lets work the pager and its fragments posted finish
     * before any assertion reads them.
     */
    private MainActivity start(Intent intent) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static ViewPager pager(MainActivity activity) {
        return activity.findViewById(R.id.container);
    }

    /**
     * Pages sit side by side one pager width apart, so the child at an offset has its left edge at
     * scrollX plus offset times width; with width 320 and scrollX 12800, offset 1 matches the
     * child whose left is 13120. Throws if no child sits there.
     */
    private static View page(ViewPager pager, int offset) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            if (child.getLeft() == pager.getScrollX() + offset * pager.getWidth()) {
                return child;
            }
        }
        throw new AssertionError("no page at offset " + offset);
    }

    private static int shownImage(ViewPager pager) {
        // getCreatedFromResId gives the resource id the drawable was loaded from; the cast fails
        // if the page view is not an ImageView.
        return shadowOf(((ImageView) page(pager, 0)).getDrawable()).getCreatedFromResId();
    }

    private static void turnTo(ViewPager pager, int page) {
        // Jumping without smooth scroll, then idling, makes the new page laid out and visible
        // before the caller inspects it.
        pager.setCurrentItem(page, false);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void opensAtTheIdPageAndTurnsToTheNextImage() {
        ViewPager pager = pager(start(new Intent().putExtra("ID", 40)));
        assertEquals(131, pager.getAdapter().getCount());
        assertEquals(40, pager.getCurrentItem());
        assertEquals(MainActivity.images[40], shownImage(pager));

        turnTo(pager, 41);
        assertEquals(MainActivity.images[41], shownImage(pager));
    }

    @Test
    public void extrasWithoutIdOpenAtTheFirstPage() {
        ViewPager pager = pager(start(new Intent().putExtra("other", 7)));
        assertEquals(0, pager.getCurrentItem());
        // A missing ID is expected to fall back to page 0, whose drawable is anime_46.
        assertEquals(R.drawable.anime_46, shownImage(pager));
    }

    @Test
    public void swipingTurnsPagesAsCubeFaces() {
        ViewPager pager = pager(start(new Intent().putExtra("ID", 10)));
        View current = page(pager, 0);
        View next = page(pager, 1);
        pager.beginFakeDrag();
        // Dragging left by a quarter width moves the current page to position -0.25 and the next
        // to 0.75; at 90 degrees per page that gives -22.5 and 67.5, each page turning about the
        // shared edge, its right or left side.
        pager.fakeDragBy(-pager.getWidth() / 4f);

        assertEquals(current.getWidth(), current.getPivotX(), 0f);
        assertEquals(-22.5f, current.getRotationY(), 0.01f);
        assertEquals(0f, next.getPivotX(), 0f);
        assertEquals(67.5f, next.getRotationY(), 0.01f);
        // Zero translation means both pages move with the scroll instead of being held in place.
        assertEquals(0f, current.getTranslationX(), 0f);
        assertEquals(0f, next.getTranslationX(), 0f);
    }

    @Test
    public void buttonSetsTheShownImageAsWallpaper() {
        MainActivity activity = start(new Intent().putExtra("ID", 0));
        ArrayList<View> buttons = new ArrayList<>();
        // The button is found by its label text in the whole window tree, so the test depends on
        // that string and not on a view id.
        activity.getWindow().getDecorView().findViewsWithText(buttons,
                activity.getString(R.string.set_wallpaper), View.FIND_VIEWS_WITH_TEXT);
        WallpaperManager wallpaper = WallpaperManager.getInstance(RuntimeEnvironment.getApplication());

        turnTo(pager(activity), 5);
        buttons.get(0).performClick();
        // ShadowWallpaperManager records which resource was set, so this checks that the image of
        // the page shown at click time was used.
        assertTrue(wallpaper.hasResourceWallpaper(MainActivity.images[5]));
        assertEquals("changed+", ShadowToast.getTextOfLatestToast());

        // A second click after turning to another page shows the button reads the current page on
        // every click, not the one the screen opened at.
        turnTo(pager(activity), 100);
        buttons.get(0).performClick();
        assertTrue(wallpaper.hasResourceWallpaper(MainActivity.images[100]));
    }

    /**
     * Makes every setResource call fail with IOException, so the failure path of setting the
     * wallpaper can be exercised.
     */
    @Implements(WallpaperManager.class)
    public static class RejectingWallpaperManager extends ShadowWallpaperManager {
        @Implementation
        protected void setResource(int resid) throws IOException {
            throw new IOException("rejected");
        }
    }

    @Test
    @Config(shadows = RejectingWallpaperManager.class)
    public void rejectedWallpaperShowsNoSuccess() {
        MainActivity activity = start(new Intent().putExtra("ID", 2));
        activity.SetWall(null);
        // When setting the wallpaper throws, no toast may appear at all, not even a failure
        // message.
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void backClosesTheScreen() {
        MainActivity activity = start(new Intent().putExtra("ID", 3));
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}

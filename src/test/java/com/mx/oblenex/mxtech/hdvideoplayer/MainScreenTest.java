/*
 * Robolectric tests for the main screen, run with an empty fake media store. They cover the four
 * tabs and their icons, the drawer's actions, the promo frame and the storage permission request.
 * Started activities are read through next(), which first runs the main looper so that any start
 * posted to it has already happened.
 */
package com.mx.oblenex.mxtech.hdvideoplayer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.Menu;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    private HD_Main_Activity main;
    private ViewPager pager;

    @Before
    public void setUp() {
        // An empty store is installed so the pages' media queries have a provider to answer them.
        MediaStoreFixture.install();
        main = Robolectric.setupActivity(HD_Main_Activity.class);
        pager = main.findViewById(R.id.hd_mainview_pager);
    }

    private Intent next() {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void fourTabsWithIconsSwitchThePages() {
        TabLayout tabs = main.findViewById(R.id.hd_tabs);
        assertEquals(4, tabs.getTabCount());
        // Tabs use custom views, and the favourite tab at index 3 must show the main_favourite
        // drawable.
        ImageView favouriteIcon = tabs.getTabAt(3).getCustomView().findViewById(R.id.icon);
        assertEquals(R.drawable.main_favourite, shadowOf(favouriteIcon.getDrawable()).getCreatedFromResId());

        tabs.getTabAt(3).select();
        // Pending main-thread work is run so the tab selection has reached the pager before the
        // check.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(3, pager.getCurrentItem());
    }

    @Test
    public void drawerItems() {
        Menu drawer = ((NavigationView) main.findViewById(R.id.hd_view_nav)).getMenu();
        // Starting on page 2 makes the video item's move back to page 0 visible.
        pager.setCurrentItem(2);

        drawer.performIdentifierAction(R.id.video, 0);
        assertEquals(0, pager.getCurrentItem());

        drawer.performIdentifierAction(R.id.privacy, 0);
        // The privacy item must open the URL held in the privacy_policy string.
        assertEquals(main.getString(R.string.privacy_policy), next().getDataString());

        drawer.performIdentifierAction(R.id.share, 0);
        Intent share = next();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared text must end with the store query for this package.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=" + main.getPackageName()));

        drawer.performIdentifierAction(R.id.rateus, 0);
        assertEquals("https://play.google.com/store/apps/details?id=" + main.getPackageName(), next().getDataString());
    }

    @Test
    public void promoFrameOpensACustomTab() {
        // last1 is the promo frame, and its click must open a Custom Tab.
        main.findViewById(R.id.last1).performClick();

        Intent tab = next();
        assertEquals("https://promo.example", tab.getDataString());
        // The session extra marks the intent as a Custom Tabs one rather than a plain view.
        assertTrue(tab.hasExtra("android.support.customtabs.extra.SESSION"));
    }

    @Test
    public void storagePermissionIsAskedWithCode100() {
        // The main activity asks for its permissions array during setup, using request code 100.
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertEquals(100, request.requestCode);
        assertArrayEquals(main.permissions, request.requestedPermissions);

        main.onRequestPermissionsResult(100, main.permissions, new int[]{PackageManager.PERMISSION_DENIED});
        // A denial must show a toast that starts with the quoted text.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("The app was not allowed"));

        // The current adapter is kept so the test can show that a grant installs a new one.
        PagerAdapter before = pager.getAdapter();
        main.onRequestPermissionsResult(100, main.permissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertNotSame(before, pager.getAdapter());
        // The rebuilt pager must still give four tabs.
        assertEquals(4, ((TabLayout) main.findViewById(R.id.hd_tabs)).getTabCount());
    }
}

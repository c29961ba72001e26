/*
 * Covers the recents and favourites tabs of the main screen. setUp lists Alpha (newest) and Beta,
 * and each test acts on Beta's row, row 1. It then reads the tab's list through tabList and checks
 * its text, that tapping its row plays Beta, and what FavouriteManager has stored. The controller
 * is kept so a test can pause and resume the same activity, which shows that both tabs reread
 * storage on resume.
 */
package com.mx.oblenex.mxtech.hdvideoplayer;

import static com.mx.oblenex.mxtech.hdvideoplayer.MediaStoreFixture.clickPopupItem;
import static com.mx.oblenex.mxtech.hdvideoplayer.MediaStoreFixture.rowTexts;
import static com.mx.oblenex.mxtech.hdvideoplayer.MediaStoreFixture.tabList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.mx.oblenex.mxtech.hdvideoplayer.utils.FavouriteManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class RecentAndFavouriteTest {

    private ActivityController<HD_Main_Activity> controller;
    private HD_Main_Activity main;
    private RecyclerView videos;
    private String beta;

    @Before
    public void setUp() throws Exception {
        MediaStoreFixture store = MediaStoreFixture.install();
        store.add("Movies", "Alpha", 1000, 1000, 3000L);
        // In the recents row, 65000 ms shows as "1:05" and 2_000_000 bytes as "2 MB".
        beta = store.add("Movies", "Beta", 65000, 2_000_000, 2000L);
        controller = Robolectric.buildActivity(HD_Main_Activity.class).setup();
        main = controller.get();
        videos = main.videoFragment.getView().findViewById(R.id.recyclerview);
        rowTexts(videos, R.id.txt_video_name);
    }

    /**
     * Clearing first makes the next started intent the one from this tap, not an earlier one. The
     * row must start the player with Beta's path and, unlike the list's Play item, with no
     * VideoPosition extra.
     */
    private void assertRowPlaysBetaAlone(RecyclerView list) {
        shadowOf(main).clearNextStartedActivities();
        list.getChildAt(0).performClick();
        Intent play = shadowOf(main).getNextStartedActivity();
        assertEquals(HD_VideoPlay_Activity.class.getName(), play.getComponent().getClassName());
        assertEquals(beta, play.getStringExtra("songLink"));
        assertFalse(play.hasExtra("VideoPosition"));
    }

    @Test
    public void recentTabListsAPlayedVideoOnce() {
        // Playing the same row twice must still leave a single recents entry.
        videos.getChildAt(1).performClick();
        videos.getChildAt(1).performClick();

        RecyclerView recent = tabList(main, 2);
        assertEquals(Collections.singletonList("Beta"), rowTexts(recent, R.id.txt_video_name));
        assertEquals(Collections.singletonList("1:05"), rowTexts(recent, R.id.txt_video_time));
        assertEquals(Collections.singletonList("2 MB"), rowTexts(recent, R.id.txt_video_size));
        assertRowPlaysBetaAlone(recent);
        assertEquals(1, new FavouriteManager(main.getApplicationContext()).getRecents().size());
    }

    @Test
    public void favouritesTabListsAnAddedVideo() {
        videos.getChildAt(1).findViewById(R.id.menuitem).performClick();
        clickPopupItem("Add to favourite");

        RecyclerView favourites = tabList(main, 3);
        assertEquals(Collections.singletonList("Beta"), rowTexts(favourites, R.id.txt_video_name));
        assertRowPlaysBetaAlone(favourites);
        assertEquals("Beta", new FavouriteManager(main.getApplicationContext()).getFavourites().get(0).getTitle());

        // The adsback view must open the promoted app's Play Store page.
        main.findViewById(R.id.adsback).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.example.promotedapp",
                shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void listsEmptiedElsewhereShowNothingOnResume() {
        videos.getChildAt(1).findViewById(R.id.menuitem).performClick();
        clickPopupItem("Add to favourite");
        videos.getChildAt(1).performClick();
        RecyclerView recent = tabList(main, 2);
        RecyclerView favourites = tabList(main, 3);
        assertEquals(Collections.singletonList("Beta"), rowTexts(recent, R.id.txt_video_name));

        // Beta is removed straight from storage, not through the screen, so only the pause and
        // resume below can empty the two tabs, whose RecyclerViews were fetched earlier.
        FavouriteManager stored = new FavouriteManager(main);
        String id = stored.getFavourites().get(0).getId();
        stored.removeFavourite(id);
        stored.removeRecentVideo(id);
        controller.pause().resume();

        assertEquals(0, recent.getAdapter().getItemCount());
        assertEquals(0, favourites.getAdapter().getItemCount());
    }
}

/*
 * Robolectric tests for the folders tab and the search screen, run against a fake media store of
 * three videos: two in Movies and one in Camera. The first test checks the folder names and
 * counts. The second follows the search button into the search screen, types queries, taps a
 * result and checks what the player is started with.
 */
package com.mx.oblenex.mxtech.hdvideoplayer;

import static com.mx.oblenex.mxtech.hdvideoplayer.MediaStoreFixture.rowTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class FolderAndSearchTest {

    private HD_Main_Activity main;
    /**
     * Path of the Sunset file, compared with the songLink extra the player receives.
     */
    private String sunset;

    @Before
    public void setUp() throws Exception {
        // The store is installed and filled before the activity is set up, so the lists built from
        // it see these rows.
        MediaStoreFixture store = MediaStoreFixture.install();
        store.add("Movies", "Holiday", 1000, 1000, 1000L);
        sunset = store.add("Movies", "Sunset", 1000, 1000, 2000L);
        store.add("Camera", "Birthday", 1000, 1000, 3000L);
        main = Robolectric.setupActivity(HD_Main_Activity.class);
    }

    @Test
    public void foldersTabListsEachFolderWithItsCount() {
        // Tab 1 is the folders page.
        RecyclerView folders = MediaStoreFixture.tabList(main, 1);

        // Camera comes first because rows follow the path-sorted query, not the order the videos
        // were added.
        assertEquals(Arrays.asList("Camera", "Movies"), rowTexts(folders, android.R.id.text1));
        assertEquals(Arrays.asList("1 video", "2 videos"), rowTexts(folders, android.R.id.text2));
    }

    @Test
    public void searchFindsVideosByTitleAndPlaysOne() {
        main.findViewById(R.id.hd_search_video).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(HD_Search_Activity.class.getName(), open.getComponent().getClassName());
        // The search screen is built from the exact intent the main screen sent.
        HD_Search_Activity search = Robolectric.buildActivity(HD_Search_Activity.class, open).setup().get();
        SearchView query = search.findViewById(R.id.search_view);
        RecyclerView results = search.findViewById(R.id.recyclerview);

        // setQuery without submit fires onQueryTextChange. "day" occurs inside both titles, and
        // the title sort puts Birthday first.
        query.setQuery("day", false);
        assertEquals(Arrays.asList("Birthday", "Holiday"), rowTexts(results, R.id.txt_video_name));
        // Upper-case "SUN" still finds Sunset because LIKE ignores ASCII case.
        query.setQuery("SUN", false);
        assertEquals(Collections.singletonList("Sunset"), rowTexts(results, R.id.txt_video_name));

        // The only row, Sunset, is tapped, and its path must reach the player as songLink.
        results.getChildAt(0).performClick();
        Intent play = shadowOf(search).getNextStartedActivity();
        assertEquals(HD_VideoPlay_Activity.class.getName(), play.getComponent().getClassName());
        assertEquals(sunset, play.getStringExtra("songLink"));

        // Clearing the box takes the empty-query branch, so the list shows no rows.
        query.setQuery("", false);
        assertTrue(rowTexts(results, R.id.txt_video_name).isEmpty());
    }
}

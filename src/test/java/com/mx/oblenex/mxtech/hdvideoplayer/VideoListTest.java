/*
 * Tests the main video list and its menus against three fake videos. Their date values put them in
 * the order Alpha, Beta, Gamma, which differs from the order they are added, so the list must
 * really sort. The tests cover the row formats, the sort popup (saved, checked and applied after
 * recreation), each row-menu item and deletion. rowMenu opens a row's popup, picks an item by
 * title and runs pending main-looper work.
 */
package com.mx.oblenex.mxtech.hdvideoplayer;

import static com.mx.oblenex.mxtech.hdvideoplayer.MediaStoreFixture.checkedPopupItem;
import static com.mx.oblenex.mxtech.hdvideoplayer.MediaStoreFixture.clickPopupItem;
import static com.mx.oblenex.mxtech.hdvideoplayer.MediaStoreFixture.rowTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mx.oblenex.mxtech.hdvideoplayer.utils.FavouriteManager;
import com.mx.oblenex.mxtech.hdvideoplayer.utils.Hd_PreferenceManager;
import com.mx.oblenex.mxtech.hdvideoplayer.utils.VideoConstants;
import com.mx.oblenex.mxtech.hdvideoplayer.utils.VideoItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class VideoListTest {

    private HD_Main_Activity main;
    private String alpha, beta, gamma;

    @Before
    public void setUp() throws Exception {
        MediaStoreFixture store = MediaStoreFixture.install();
        // Durations and sizes as the rows show them: 3725000 ms is 1:02:05, 65000 ms is 1:05 and
        // 5000 ms is 00:05, while 5_000_000 bytes show as 5 MB, 1_536_000 as 1.54 MB and 700_000
        // as 0.7 MB.
        beta = store.add("Movies", "Beta", 65000, 1_536_000, 2000L);
        alpha = store.add("Movies", "Alpha", 3725000, 5_000_000, 3000L);
        gamma = store.add("Camera", "Gamma", 5000, 700_000, 1000L);
        main = Robolectric.setupActivity(HD_Main_Activity.class);
    }

    private RecyclerView list() {
        return main.videoFragment.getView().findViewById(R.id.recyclerview);
    }

    private void rowMenu(int row, String item) {
        list().getChildAt(row).findViewById(R.id.menuitem).performClick();
        clickPopupItem(item);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String titles(java.util.List<VideoItem> items) {
        return items.stream().map(VideoItem::getTitle).collect(Collectors.joining(","));
    }

    @Test
    public void listsEveryVideoNewestFirstWithDurationAndSize() {
        assertEquals(Arrays.asList("Alpha", "Beta", "Gamma"), rowTexts(list(), R.id.txt_video_name));
        assertEquals(Arrays.asList("1:02:05", "1:05", "00:05"), rowTexts(list(), R.id.txt_video_time));
        assertEquals(Arrays.asList("5 MB", "1.54 MB", "0.7 MB"), rowTexts(list(), R.id.txt_video_size));
        // Every third row holds the native-ad template, which stays hidden without an ad.
        assertEquals(View.GONE, list().getChildAt(0).findViewById(R.id.my_template).getVisibility());
        assertNull(list().getChildAt(1).findViewById(R.id.my_template));
    }

    @Test
    public void sortItemSavesTheOrderReloadsAndIsChecked() {
        main.findViewById(R.id.hd_menuitem).performClick();
        // The sort popup marks the current order, which with nothing saved is date, newest first.
        assertEquals("Date (newest first)", checkedPopupItem());

        clickPopupItem("Size (smallest first)");

        // The choice is saved as sort code 4, and the list reloads by size: Gamma 700_000, Beta
        // 1_536_000, Alpha 5_000_000 bytes.
        assertEquals(4, Hd_PreferenceManager.getVideoSorting());
        assertEquals(Arrays.asList("Gamma", "Beta", "Alpha"), rowTexts(list(), R.id.txt_video_name));
        main.findViewById(R.id.hd_menuitem).performClick();
        assertEquals("Size (smallest first)", checkedPopupItem());
    }

    @Test
    public void sortAfterRotationReloadsTheRestoredList() {
        // recreate() acts like a rotation. main is reassigned so list() reads the new activity's
        // restored fragment, which the sort must reload.
        main = Robolectric.buildActivity(HD_Main_Activity.class).setup().recreate().get();
        main.findViewById(R.id.hd_menuitem).performClick();
        clickPopupItem("Name (Z to A)");

        assertEquals(Arrays.asList("Gamma", "Beta", "Alpha"), rowTexts(list(), R.id.txt_video_name));
    }

    @Test
    public void rowMenuFavouritePlayDetailsShare() {
        FavouriteManager stored = new FavouriteManager(main);
        rowMenu(1, "Add to favourite");
        assertEquals("Added in favourite..!!", ShadowToast.getTextOfLatestToast());
        // A second add must not duplicate Beta; it only shows the other toast.
        rowMenu(1, "Add to favourite");
        assertEquals("Already in favourite..!!", ShadowToast.getTextOfLatestToast());
        assertEquals("Beta", titles(stored.getFavourites()));

        // Playing twice still leaves one recents entry. The intent carries Beta's path and its row
        // index 1, and the shared playlist holds all three videos.
        rowMenu(1, "Play");
        rowMenu(1, "Play");
        Intent play = shadowOf(main).getNextStartedActivity();
        assertEquals(HD_VideoPlay_Activity.class.getName(), play.getComponent().getClassName());
        assertEquals(beta, play.getStringExtra("songLink"));
        assertEquals(1, play.getIntExtra("VideoPosition", -1));
        assertEquals(3, VideoConstants.playlist.size());
        assertEquals("Beta", titles(stored.getRecents()));

        rowMenu(1, "Details");
        Dialog details = ShadowDialog.getLatestDialog();
        assertEquals("Name: Beta", ((TextView) details.findViewById(R.id.videoname)).getText().toString());
        assertEquals("Time: 1:05", ((TextView) details.findViewById(R.id.videotime)).getText().toString());
        assertEquals("Size: 1.54MB", ((TextView) details.findViewById(R.id.videosize)).getText().toString());
        assertEquals("Resolution: 1280x720", ((TextView) details.findViewById(R.id.videoresolution)).getText().toString());

        // Clearing the Play intents makes the next one the share intent. Its stream is a content
        // URI from the app's file provider, ending in Beta's folder and file name.
        shadowOf(main).clearNextStartedActivities();
        rowMenu(1, "Share");
        Uri shared = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", shared.getScheme());
        assertEquals("com.mx.oblenex.mxtech.hdvideoplayer.provider", shared.getAuthority());
        assertTrue(shared.getPath().endsWith("/Movies/Beta.mp4"));
    }

    @Test
    public void deleteRemovesExactlyThatVideo() {
        FavouriteManager stored = new FavouriteManager(main);
        // Every video is first added to favourites and recents, so the delete below must remove
        // Beta alone from disk, the list and both stores.
        for (int row = 0; row < 3; row++) {
            rowMenu(row, "Add to favourite");
            rowMenu(row, "Play");
        }

        rowMenu(1, "Delete");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Beta", ((TextView) dialog.findViewById(R.id.txt_videoname)).getText().toString());
        // Confirming with the ok button performs the delete and must also close the dialog.
        dialog.findViewById(R.id.okbtn).performClick();

        assertFalse(new File(beta).exists());
        assertTrue(new File(alpha).exists() && new File(gamma).exists());
        assertEquals(Arrays.asList("Alpha", "Gamma"), rowTexts(list(), R.id.txt_video_name));
        assertEquals("Alpha,Gamma", titles(stored.getFavourites()));
        assertEquals("Alpha,Gamma", titles(stored.getRecents()));
        assertFalse(dialog.isShowing());
    }
}

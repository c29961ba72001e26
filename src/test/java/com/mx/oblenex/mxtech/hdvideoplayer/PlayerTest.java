/*
 * Plays a video picked from the main list and checks that the player's next and previous buttons
 * walk that same list. Three videos get falling date values, so the list reads A, B, C. Clicking
 * row 1 starts the player with B, and the captured intent is fed straight into the player
 * activity.
 */
package com.mx.oblenex.mxtech.hdvideoplayer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest {

    @Test
    public void playsTheRowAndStepsThroughTheListItCameFrom() throws Exception {
        MediaStoreFixture store = MediaStoreFixture.install();
        String first = store.add("Movies", "A", 1000, 1000, 3000L);
        String second = store.add("Movies", "B", 1000, 1000, 2000L);
        String third = store.add("Movies", "C", 1000, 1000, 1000L);
        HD_Main_Activity main = Robolectric.setupActivity(HD_Main_Activity.class);
        RecyclerView list = main.videoFragment.getView().findViewById(R.id.recyclerview);
        MediaStoreFixture.rowTexts(list, R.id.txt_video_name);

        list.getChildAt(1).findViewById(R.id.constraintLayouts).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        HD_VideoPlay_Activity player = Robolectric.buildActivity(HD_VideoPlay_Activity.class, intent).setup().get();
        assertEquals(second, shadowOf(player.videoView).getVideoPath());

        // MediaController's skip buttons carry framework-internal ids, so they are looked up by
        // name in the system resources rather than through android.R.id.
        int next = Resources.getSystem().getIdentifier("next", "id", "android");
        int prev = Resources.getSystem().getIdentifier("prev", "id", "android");
        // Starting from B: next gives C, next again stays on C at the list's end, prev gives B,
        // then A, and a last prev stays on A.
        String[] expected = {third, third, second, first, first};
        int[] buttons = {next, next, prev, prev, prev};
        for (int i = 0; i < buttons.length; i++) {
            player.mediaController.findViewById(buttons[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(expected[i], shadowOf(player.videoView).getVideoPath());
        }
    }
}

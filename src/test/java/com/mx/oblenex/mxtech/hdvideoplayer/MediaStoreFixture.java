package com.mx.oblenex.mxtech.hdvideoplayer;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Does the device's part in tests: a media store (the "media" authority) over an in-memory SQLite
 * table, and video files on the external storage; and helpers that read and drive the screens.
 */
public class MediaStoreFixture extends ContentProvider {

    private SQLiteDatabase db;

    public static MediaStoreFixture install() {
        return Robolectric.setupContentProvider(MediaStoreFixture.class, "media");
    }

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE video (_id INTEGER PRIMARY KEY, title TEXT, _display_name TEXT,"
                + " duration INTEGER, _size INTEGER, _data TEXT, resolution TEXT,"
                + " date_modified INTEGER, datetaken INTEGER)");
        return true;
    }

    /** Adds a video whose file exists at folder/title.mp4 on the external storage; returns its path. */
    public String add(String folder, String title, int durationMs, long size, long dateTaken) throws IOException {
        File dir = new File(Environment.getExternalStorageDirectory(), folder);
        dir.mkdirs();
        File file = new File(dir, title + ".mp4");
        file.createNewFile();
        ContentValues values = new ContentValues();
        values.put("title", title);
        values.put("_display_name", title + ".mp4");
        values.put("duration", durationMs);
        values.put("_size", size);
        values.put("_data", file.getPath());
        values.put("resolution", "1280x720");
        values.put("date_modified", dateTaken / 1000);
        values.put("datetaken", dateTaken);
        db.insert("video", null, values);
        return file.getPath();
    }

    /** Clicks the item of that title in the popup menu shown last. */
    public static void clickPopupItem(String title) {
        ListView list = (ListView) latestPopup().getContentView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (((MenuItemImpl) list.getAdapter().getItem(i)).getTitle().toString().equals(title)) {
                list.performItemClick(null, i, 0);
                return;
            }
        }
        throw new AssertionError("no popup item " + title);
    }

    /** The checked item of the popup menu shown last, or null. */
    public static String checkedPopupItem() {
        ListView list = (ListView) latestPopup().getContentView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            MenuItemImpl item = (MenuItemImpl) list.getAdapter().getItem(i);
            if (item.isChecked()) return item.getTitle().toString();
        }
        return null;
    }

    /** The text of the view with that id in each row of the list, in order, after a layout pass. */
    public static List<String> rowTexts(RecyclerView list, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        }
        return texts;
    }

    /** Selects the main screen's tab at that position and returns its page's list. */
    public static RecyclerView tabList(HD_Main_Activity main, int position) {
        ((TabLayout) main.findViewById(R.id.hd_tabs)).getTabAt(position).select();
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = main.findViewById(R.id.hd_mainview_pager);
        Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, position);
        return page.getView().findViewById(R.id.recyclerview);
    }

    private static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return db.query("video", projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }
}

/*
 * Hosts the app's main screen: a four-page view pager with matching custom tabs, a side drawer, a
 * sort popup and links out to the store, the privacy policy and a promo page. onCreate sets up the
 * views, the preferences and the pager, then asks for permissions; a grant result builds the pager
 * again. Tab taps wait for an interstitial from MBAdsManager before switching pages, while swipes
 * update the tabs through a page-change listener. The sort popup writes a sort code to
 * Hd_PreferenceManager and reloads the video page through the videoFragment reference that the
 * adapter keeps up to date.
 */
package com.mx.oblenex.mxtech.hdvideoplayer;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.SearchView;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.app.ActivityCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.mx.oblenex.mxtech.hdvideoplayer.fragment.FavouriteFragment;
import com.mx.oblenex.mxtech.hdvideoplayer.fragments.FolderFragment;
import com.mx.oblenex.mxtech.hdvideoplayer.fragment.RecentFragment;
import com.mx.oblenex.mxtech.hdvideoplayer.fragment.VideoListFragment;
import com.mx.oblenex.mxtech.hdvideoplayer.utils.Constants;
import com.mx.oblenex.mxtech.hdvideoplayer.utils.Hd_PreferenceManager;
import com.pesonal.adsdk.MBAdsManager;

/**
 * Acts as the drawer's item listener and as the click listener of the sort popup shown by
 * showPopup.
 */
public class HD_Main_Activity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, PopupMenu.OnMenuItemClickListener {

    ViewPager viewPager;
    NavigationView navigationView;
    ImageView menuButton,searchButton, drawerMenuButton;
    private DrawerLayout drawerLayout;
    TabLayout tabLayout;
    /**
     * Indexed by tab position, in the same order as the adapter's pages: video, folder, recent,
     * favourite.
     */
    int[] selectedIcons = {
            R.drawable.main_video,
            R.drawable.main_folder,
            R.drawable.main_recent,
            R.drawable.main_favourite
    };
    int[] unselectedIcons = {
            R.drawable.main_video,
            R.drawable.main_folder,
            R.drawable.main_recent,
            R.drawable.main_favourite
    };


    /**
     * One icon view per tab, filled by setupTabs; its size of 4 matches the icon arrays and the
     * adapter's getCount.
     */
    ImageView[] tabIcons = new ImageView[4];
    VideoListFragment videoFragment;
    /**
     * Requested together under request code 100, which onRequestPermissionsResult checks before
     * acting.
     */
    String[] permissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_CONTACTS,
            Manifest.permission.CAMERA
    };
    /**
     * Set from the grant results; true only when the last result in the array is a grant.
     */
    boolean permissionGranted = false;

    @SuppressLint("HandlerLeak")
    private void setupSearchHandler() {
        Handler searchHandler = new Handler() {
            @SuppressLint("SetTextI18n")
            @Override
            public void handleMessage(Message msg) {
                Intent searchActivity = new Intent(HD_Main_Activity.this, HD_Search_Activity.class);
                startActivity(searchActivity);
            }
        };
    }

    /**
     * Must run before setupViewPager, because the pager and tab fields it fills are used there.
     */
    private void initViews() {
        drawerMenuButton = findViewById(R.id.video_drowermenu);
        TextView mainTitle = findViewById(R.id.hdMain_title);

        drawerLayout = findViewById(R.id.hd_drawer_layout);
        viewPager = findViewById(R.id.hd_mainview_pager);
        tabLayout = findViewById(R.id.hd_tabs);
        navigationView = findViewById(R.id.hd_view_nav);

        menuButton = findViewById(R.id.hd_menuitem);
        searchButton = findViewById(R.id.hd_search_video);
        SearchView search_view = findViewById(R.id.searchview);
        LinearLayout adViewBanner =findViewById(R.id.adviewBanner);
        navigationView.setNavigationItemSelectedListener(this);
        // The drawer opens from the start edge; onNavigationItemSelected closes it from the same
        // edge.
        drawerMenuButton.setOnClickListener(v -> drawerLayout.openDrawer(GravityCompat.START));
        menuButton.setOnClickListener(this::showPopup);
        // The search screen is not opened directly; the interstitial for the search placement is
        // shown first, with a MainToSearchListener as its callback.
        searchButton.setOnClickListener(v -> MBAdsManager.getInstance(HD_Main_Activity.this).showInterstitial(HD_Main_Activity.this, new MainToSearchListener(this), MBAdsManager.SEARCH_PLACEMENT));

    }

    /**
     * Builds one custom tab per icon, marks the first as selected, and ties taps and swipes to the
     * pager.
     */
    @SuppressLint("InflateParams")
    private void setupTabs() {
        // Tabs are added in icon order, so tab position i is always page i of the adapter.
        for (int i = 0; i < unselectedIcons.length; i++) {
            View view = getLayoutInflater().inflate(R.layout.hd_coustom_tab, null);
            tabIcons[i] = view.findViewById(R.id.icon);
            tabIcons[i].setImageResource(unselectedIcons[i]);
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setCustomView(view);
            tabLayout.addTab(tab);
            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        }
        // Tab 0 starts selected, matching the pager's first page.
        tabIcons[0].setImageResource(selectedIcons[0]);

        // Runs after all tabs are added, since it walks the tab views already in the strip.
        applyTabPadding(tabLayout, Constants.dpToPx(7), Constants.dpToPx(7));

        // Reselecting a tab switches at once, but a new selection waits until the tab-placement
        // interstitial finishes, so the page only changes in onAdFinished.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                tabIcons[tab.getPosition()].setImageResource(selectedIcons[tab.getPosition()]);
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                MBAdsManager.getInstance(HD_Main_Activity.this).showInterstitial(HD_Main_Activity.this, new MBAdsManager.AdCallback() {
                    @Override
                    public void onAdFinished() {
                        tabIcons[tab.getPosition()].setImageResource(selectedIcons[tab.getPosition()]);
                        viewPager.setCurrentItem(tab.getPosition());
                    }
                }, MBAdsManager.TAB_PLACEMENT);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Only the icon changes here; the page itself is switched by the selected or
                // reselected handler.
                tabIcons[tab.getPosition()].setImageResource(unselectedIcons[tab.getPosition()]);

            }
        });

        // A swipe selects the matching tab, and that in turn runs onTabSelected above.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
    }
    /**
     * Shares plain text holding a store link built from this app's package name, through the
     * system share chooser.
     */
    private void shareApp() {
        String appPackageName = getPackageName();
        String shareText = "Check out the App at: https://play.google.com/store/apps/details?id=" + appPackageName;
        Intent myIntent = new Intent();
        myIntent.setAction(Intent.ACTION_SEND);
        myIntent.putExtra(Intent.EXTRA_TEXT, shareText);
        myIntent.setType("text/plain");
        startActivity(myIntent);

    }
    /**
     * Runs from onCreate and again after a permission grant; each call attaches a new adapter.
     */
    private void setupViewPager() {
        SectionsPagerAdapter pagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // Keeps one page on each side of the current one alive, so moving to a neighbouring page
        // does not rebuild its fragment.
        viewPager.setOffscreenPageLimit(1);
        // Tabs are built after the adapter is attached, once: a later call (after the permission is
        // granted) keeps them.
        if (tabLayout.getTabCount() == 0) setupTabs();
    }



    /**
     * The steps run in order: window flags, layout, views, preferences, pager, then the permission
     * request.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, since a window feature cannot be requested once content
        // is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE); //for hide title bar
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN); //for fullscreen
        setContentView(R.layout.hd_main);

        // Tapping this frame opens the fixed promo address through openInBrowser.
        FrameLayout promoFrame = findViewById(R.id.last1);
        promoFrame.setOnClickListener(v -> {
            String url = "https://promo.example";
            openInBrowser(url);
        });

        setupSearchHandler();

        new AlertDialog.Builder(this);

        initViews();

        // Prepares the preference store that showPopup and the sort handlers read from and write
        // to.
        Hd_PreferenceManager.init(HD_Main_Activity.this);

        setupViewPager();

        // The answer comes back in onRequestPermissionsResult with the same code, 100.
        ActivityCompat.requestPermissions(this, permissions, 100);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Each sort choice stores a code in Hd_PreferenceManager and reloads the list in
     * videoFragment, so the adapter must already have set that field.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {

        // Codes written here: 0 name ascending, 1 name descending, 2 date ascending, 3 date
        // descending, 4 size ascending, 5 size descending; showPopup reads them back with the same
        // meaning.
        switch (item.getItemId()) {

            case R.id.hd_ort_date_dsc:
                Hd_PreferenceManager.init(HD_Main_Activity.this);
                Hd_PreferenceManager.setVideoSorting(3);
                videoFragment.initList();
                break;
            case R.id.hd_sort_date_asc:

                Hd_PreferenceManager.init(HD_Main_Activity.this);
                Hd_PreferenceManager.setVideoSorting(2);
                videoFragment.initList();
                break;

            case R.id.hd_sort_name_asc:
                Hd_PreferenceManager.init(HD_Main_Activity.this);
                Hd_PreferenceManager.setVideoSorting(0);
                videoFragment.initList();
                break;
            case R.id.hd_sort_name_dsc:

                Hd_PreferenceManager.init(HD_Main_Activity.this);
                Hd_PreferenceManager.setVideoSorting(1);
                videoFragment.initList();
                break;

            case R.id.hd_sort_size_asc:

                Hd_PreferenceManager.init(HD_Main_Activity.this);
                Hd_PreferenceManager.setVideoSorting(4);
                videoFragment.initList();
                break;
            case R.id.hd_sort_size_dsc:
                Hd_PreferenceManager.init(HD_Main_Activity.this);
                Hd_PreferenceManager.setVideoSorting(5);
                videoFragment.initList();
                break;
            default:
                return super.onOptionsItemSelected(item);
        }


        // Reached after any handled sort choice; other ids go to the default branch instead.
        return false;
    }

    /**
     * Every id, known or not, is marked checked before the call is passed on to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case R.id.hd_ort_date_dsc:
                item.setChecked(true);
                break;
            case R.id.hd_sort_date_asc:

                item.setChecked(true);
                break;

            case R.id.hd_sort_name_asc:
                item.setChecked(true);
                break;
            case R.id.hd_sort_name_dsc:

                item.setChecked(true);
                break;

            case R.id.hd_sort_size_asc:

                item.setChecked(true);
                break;
            case R.id.hd_sort_size_dsc:
                item.setChecked(true);
                break;
            default:
                item.setChecked(true);
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Rebuilds the pager only when the flag ends up true after the results are scanned.
     */
    @Override
    public void onRequestPermissionsResult(
            int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results for any other request code are ignored.
        if (requestCode != 100) return;

        // Each result overwrites the flag, so the last one wins; with results granted, denied,
        // granted, granted the flag ends up true, and the one denial still shows the toast once.
        for (int i : grantResults)
            if (i == PackageManager.PERMISSION_GRANTED)
                permissionGranted = true;
            else {
                permissionGranted = false;
                Toast.makeText(this, "The app was not allowed to read or write to your storage. Hence, it cannot function properly. Please consider granting it this permission", Toast.LENGTH_LONG).show();
            }

        if (permissionGranted)
            setupViewPager();
    }

    /**
     * The menu is shown first and its checked item is set afterwards from the stored sort code.
     */
    public void showPopup(View v) {
        PopupMenu popup = new PopupMenu(this, v);

        popup.getMenuInflater().inflate(R.menu.hd_video_sorting, popup.getMenu());
        popup.setOnMenuItemClickListener(this);
        popup.show();


        // A stored code outside 0 to 5 falls back to checking date descending.
        if (Hd_PreferenceManager.getVideoSorting() == 0) {
            popup.getMenu().findItem(R.id.hd_sort_name_asc).setChecked(true);
        } else if (Hd_PreferenceManager.getVideoSorting() == 1) {
            popup.getMenu().findItem(R.id.hd_sort_name_dsc).setChecked(true);
        } else if (Hd_PreferenceManager.getVideoSorting() == 2) {
            popup.getMenu().findItem(R.id.hd_sort_date_asc).setChecked(true);
        } else if (Hd_PreferenceManager.getVideoSorting() == 3) {
            popup.getMenu().findItem(R.id.hd_ort_date_dsc).setChecked(true);
        } else if (Hd_PreferenceManager.getVideoSorting() == 4) {
            popup.getMenu().findItem(R.id.hd_sort_size_asc).setChecked(true);
        } else if (Hd_PreferenceManager.getVideoSorting() == 5) {
            popup.getMenu().findItem(R.id.hd_sort_size_dsc).setChecked(true);
        } else {
            popup.getMenu().findItem(R.id.hd_ort_date_dsc).setChecked(true);
        }
    }

    /**
     * Supplies the four pages in tab order and records the video page in the activity's
     * videoFragment field.
     */
    public class SectionsPagerAdapter extends FragmentPagerAdapter {

        SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Only getItem creates new fragments; the adapter reuses a fragment it already holds
            // for the same position.
            switch (position) {
                case 0:
                default:
                    // Position 0 and any position outside 1..3 both build the video list. The sort
                    // handlers reload through videoFragment.
                    return videoFragment = new VideoListFragment();

                case 1:
                    return new FolderFragment();

                case 2:
                    return new RecentFragment();

                case 3:
                    return new FavouriteFragment();
            }
        }

        // A page restored after the activity is recreated skips getItem, so videoFragment is
        // taken from here.
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Object page = super.instantiateItem(container, position);
            if (position == 0) videoFragment = (VideoListFragment) page;
            return page;
        }

        /**
         * Must stay equal to the number of tabs built in setupTabs and to the length of tabIcons.
         */
        @Override
        public int getCount() {
            return 4;
        }
    }


    /**
     * Treats the tab layout's first child as the strip that holds the tab views, and does nothing
     * if it is not a ViewGroup.
     */
    public void applyTabPadding(TabLayout tabLayout, int startPadding, int endPadding) {
        // Tab views must already be added, or the loop below finds nothing to adjust.
        View firstChild = tabLayout.getChildAt(0);
        if (firstChild instanceof ViewGroup) {
            ViewGroup tabStrip = (ViewGroup) firstChild;
            int tabCount = tabStrip.getChildCount();

            for (int i = 0; i < tabCount; i++) {
                View tabView = tabStrip.getChildAt(i);

                // Remove unnecessary padding
                tabView.setMinimumWidth(0); // Reset minimum width
                tabView.setPadding(0, tabView.getPaddingTop(), 0, tabView.getPaddingBottom()); // Reset left/right padding

                // Reduce layout margins
                if (tabView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                    ViewGroup.MarginLayoutParams layoutMargins = (ViewGroup.MarginLayoutParams) tabView.getLayoutParams();
                    // The first tab gets startPadding on its outer left and the last on its outer
                    // right, while inner edges get endPadding; with both set to the same 7 dp
                    // value here, every tab gets equal margins on each side.
                    if (i == 0) {
                        setMargins(layoutMargins, startPadding, endPadding);
                    } else if (i == tabCount - 1) {
                        setMargins(layoutMargins, endPadding, startPadding);
                    } else {
                        setMargins(layoutMargins, endPadding, endPadding);
                    }
                }
            }

            tabLayout.requestLayout(); // Apply changes
        }
    }

    /**
     * Opens the address in a Custom Tab, pinned to Chrome when that package is installed and
     * otherwise left to the default handler.
     */
    public void openInBrowser(String url) {
        try {
            // Both branches build the same toolbar colour and animations; only the package pinning
            // differs.
            if (isPackageInstalled("com.android.chrome", this)) {
                // Chrome browser is installed
                CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                builder.setToolbarColor(Color.parseColor("#ff475a")); // Set toolbar color
                builder.setStartAnimations(getApplicationContext(), R.anim.slide_in_right, R.anim.slide_out_left); // Animation for opening
                builder.setExitAnimations(getApplicationContext(), R.anim.slide_in_left, R.anim.slide_out_right); // Animation for exiting

                CustomTabsIntent customTabsIntent = builder.build();
                customTabsIntent.intent.setPackage("com.android.chrome");
                // New-task flag is needed because the launch uses the application context instead
                // of an activity.
                customTabsIntent.intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                customTabsIntent.launchUrl(getApplicationContext(), Uri.parse(url));
            } else {
                CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                builder.setToolbarColor(Color.parseColor("#ff475a")); // Set toolbar color
                builder.setStartAnimations(getApplicationContext(), R.anim.slide_in_right, R.anim.slide_out_left); // Animation for opening
                builder.setExitAnimations(getApplicationContext(), R.anim.slide_in_left, R.anim.slide_out_right); // Animation for exiting

                CustomTabsIntent customTabsIntent = builder.build();
                customTabsIntent.intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                customTabsIntent.launchUrl(getApplicationContext(), Uri.parse(url));
            }
        } catch (Exception e) {
            // Any failure to launch is only printed; the user sees nothing.
            e.printStackTrace();
        }
    }

    /**
     * Sets both the relative and the absolute margins, so the values apply the same in either
     * layout direction.
     */
    private void setMargins(ViewGroup.MarginLayoutParams params, int start, int end) {
        params.setMarginStart(start);
        params.setMarginEnd(end);
        params.leftMargin = start;
        params.rightMargin = end;
    }
    /**
     * Handles the video, privacy, share and rate ids; any other id only closes the drawer.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        int id = menuItem.getItemId();
        if (id == R.id.video){
            tabIcons[0].setImageResource(selectedIcons[0]);
            viewPager.setCurrentItem(0);
        } else if (id == R.id.privacy) {
            Intent i = new Intent(Intent.ACTION_VIEW,
                    Uri.parse(getResources().getString(R.string.privacy_policy)));
            try {
                startActivity(i);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        } else if (id == R.id.share) {
            shareApp();
        }
        else if (id==R.id.rateus){
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id="+getPackageName())));
            } catch (ActivityNotFoundException anfe) {
                anfe.printStackTrace();
            }
        }
        // Runs for every item, handled or not, and returning true marks the item as selected.
        drawerLayout.closeDrawer(GravityCompat.START);
        return true;
    }
    /**
     * Returns true when the package manager knows the package, and false when it throws
     * NameNotFoundException.
     */
    public static boolean isPackageInstalled(String packagename, Context context) {
        PackageManager pm = context.getPackageManager();
        try {
            pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}

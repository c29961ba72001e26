/*
 * Binds a list of videos, each a string map keyed by VideoConstants, to RecyclerView rows and
 * handles the actions on them. Positions where position % 3 is 0 use an ad layout that shows the
 * same video fields plus a native ad loaded on each bind, and other positions use the plain
 * layout. Tapping a row plays it, while the row's popup menu can add it to favourites, play it,
 * show details, delete it or share it. Favourites and recents live in a FavouriteManager and are
 * matched by id ignoring case. Play and delete also change shared state: the static
 * VideoConstants.playlist and the caller's own list.
 */
package com.mx.oblenex.mxtech.hdvideoplayer.videolist;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.mx.oblenex.mxtech.hdvideoplayer.HD_VideoPlay_Activity;
import com.mx.oblenex.mxtech.hdvideoplayer.R;
import com.mx.oblenex.mxtech.hdvideoplayer.utils.FavouriteManager;
import com.mx.oblenex.mxtech.hdvideoplayer.utils.Log2;
import com.mx.oblenex.mxtech.hdvideoplayer.utils.VideoConstants;
import com.mx.oblenex.mxtech.hdvideoplayer.utils.VideoItem;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public class VideoListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * This is the caller's list itself, not a copy: the delete dialog removes entries from it and
     * playVideo copies it into the shared playlist.
     */
    private ArrayList<HashMap<String, String>> videos;
    private Fragment fragment;
    private FavouriteManager favourites;
    /**
     * At most one delete dialog and one details dialog are tracked, and a showing one is dismissed
     * before a new one replaces it.
     */
    private Dialog deleteDialog;
    private Dialog detailsDialog;
    /**
     * Rebuilt on every ad-row bind and read later by the ad-loaded callback.
     */
    NativeTemplateStyle nativeAdStyle;

    public VideoListAdapter(Context context, ArrayList<HashMap<String, String>> videos, Fragment fragment) {
        this.context = context;
        this.videos = videos;
        this.fragment = fragment;
        favourites = new FavouriteManager(context);
    }

    @Override
    public int getItemCount() {
        if(videos.size() > 0){
            return videos.size();
        } else {
            return 0;
        }
    }

    // Every third row (view type 0) also carries a native ad.
    @Override
    public int getItemViewType(int position) {
        // Types 1 and 2 both get the plain layout but count as distinct types, so RecyclerView
        // keeps their recycled holders in separate pools.
        return position % 3;
    }

    /**
     * Holds the views of the plain row layout; container is the tap target that plays the video.
     */
    private class VideoViewHolder extends RecyclerView.ViewHolder {

        ImageView thumbnail;
        TextView nameText;
        TextView timeText;
        TextView sizeText;
        ImageView menuButton;
        ConstraintLayout container;

        VideoViewHolder(View itemView) {
            super(itemView);
            menuButton = itemView.findViewById(R.id.menuitem);
            nameText = itemView.findViewById(R.id.txt_video_name);
            timeText = itemView.findViewById(R.id.txt_video_time);
            sizeText = itemView.findViewById(R.id.txt_video_size);
            thumbnail = itemView.findViewById(R.id.image);
            container = itemView.findViewById(R.id.constraintLayouts);
        }
    }

    /**
     * Holds the same video views as the plain row plus the native ad template. Its container is
     * looked up under a different id than the plain row's.
     */
    class AdViewHolder extends RecyclerView.ViewHolder {
        ImageView thumbnail;
        TextView nameText;
        TextView timeText;
        TextView sizeText;
        ImageView menuButton;
        ConstraintLayout container;
        TemplateView adTemplate;

        public AdViewHolder(View itemView) {
            super(itemView);
            adTemplate = itemView.findViewById(R.id.my_template);
            menuButton = itemView.findViewById(R.id.menuitem);
            nameText = itemView.findViewById(R.id.txt_video_name);
            timeText = itemView.findViewById(R.id.txt_video_time);
            sizeText = itemView.findViewById(R.id.txt_video_size);
            thumbnail = itemView.findViewById(R.id.image);
            container = itemView.findViewById(R.id.constraintLayout);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 inflates the ad layout and every other type the plain one, matching the casts in
        // onBindViewHolder.
        if (viewType != 0) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.hd_main_video_list, parent, false);
            return new VideoViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.hd_video_list_ad, parent, false);
            return new AdViewHolder(view);
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (getItemViewType(position) != 0) {
            final VideoViewHolder videoViewHolder = (VideoViewHolder) holder;
            videoViewHolder.nameText.setText(videos.get(position).get(VideoConstants.KEY_NAME));
            videoViewHolder.timeText.setText(videos.get(position).get(VideoConstants.KEY_TIME));
            // Size is stored without a unit, so a value of "12.5" shows as "12.5 MB".
            videoViewHolder.sizeText.setText(videos.get(position).get(VideoConstants.KEY_SIZE) + " MB");

            // Glide loads a frame from the file path and crops it to fill the thumbnail; binding
            // to the fragment ties the request to its lifecycle.
            Glide.with(fragment)
                    .load(videos.get(position).get(VideoConstants.KEY_PATH))
                    .centerCrop()
                    .into(videoViewHolder.thumbnail);

            // Listeners capture the position at bind time, so the list must be rebound whenever
            // entries shift.
            videoViewHolder.menuButton.setOnClickListener(view -> showPopupMenu(view, position));
            videoViewHolder.container.setOnClickListener(view -> {
                playVideo(position);
            });
        } else {
            // Each bind of an ad row starts a new ad request, and the template stays as the layout
            // defines it until an ad arrives.
            final AdViewHolder adViewHolder = (AdViewHolder) holder;

            NativeTemplateStyle.Builder builder = new NativeTemplateStyle.Builder();
            nativeAdStyle = builder.build();

            // Initialises the ads SDK with the app id resource, then asks for one native ad from
            // the ad unit resource.
            MobileAds.initialize(context, context.getString(R.string.app_id));
            AdLoader.Builder adLoaderBuilder = new AdLoader.Builder(context, context.getString(R.string.adnativeads));
            adLoaderBuilder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                @Override
                public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                    // Guards layouts that lack the template view.
                    if (adViewHolder.adTemplate != null) {
                        adViewHolder.adTemplate.setVisibility(View.VISIBLE);
                        adViewHolder.adTemplate.setStyles(nativeAdStyle);
                        adViewHolder.adTemplate.setNativeAd(unifiedNativeAd);
                    }
                }
            });
            AdLoader adLoader = adLoaderBuilder.build();
            adLoader.loadAd(new AdRequest.Builder().build());

            // The ad row still shows and acts on the video at this position, so getItemCount can
            // equal the list size without hiding any video.
            adViewHolder.nameText.setText(videos.get(position).get(VideoConstants.KEY_NAME));
            adViewHolder.timeText.setText(videos.get(position).get(VideoConstants.KEY_TIME));
            adViewHolder.sizeText.setText(videos.get(position).get(VideoConstants.KEY_SIZE) + " MB");

            Glide.with(fragment)
                    .load(videos.get(position).get(VideoConstants.KEY_PATH))
                    .centerCrop()
                    .into(adViewHolder.thumbnail);

            adViewHolder.menuButton.setOnClickListener(view -> showPopupMenu(view, position));
            adViewHolder.container.setOnClickListener(view -> {
                playVideo(position);
            });

        }

    }


    /**
     * Builds a popup from R.menu.home anchored to the tapped menu button, then dispatches on the
     * chosen item's id.
     */
    private void showPopupMenu(View view, final int position) {
        PopupMenu popupMenu = new PopupMenu(view.getContext(), view);
        MenuInflater menuInflater = popupMenu.getMenuInflater();
        menuInflater.inflate(R.menu.home, popupMenu.getMenu());
        popupMenu.show();
        popupMenu.setOnMenuItemClickListener(menuItem -> {
            if (menuItem.getItemId() == R.id.addtofavourite) {
                // A linear scan of stored favourites compares ids ignoring case, so the same video
                // is never added twice; each pass calls getFavourites again.
                boolean contains = false;
                for (int i = 0; i < favourites.getFavourites().size(); i++) {
                    Log2.log(">>Id >> " + favourites.getFavourites().get(i).getId() + " >> key >>> " + videos.get(position).get(VideoConstants.KEY_ID));
                    if (favourites.getFavourites().get(i).getId().equalsIgnoreCase(videos.get(position).get(VideoConstants.KEY_ID))) {
                        contains = true;
                        break;
                    }
                }
                if (contains) {
                    Toast.makeText(context, "Already in favourite..!!", Toast.LENGTH_LONG).show();
                } else {
                    favourites.addFavourite(buildVideoItem(position));
                    Toast.makeText(context, "Added in favourite..!!", Toast.LENGTH_LONG).show();
                }
            } else if (menuItem.getItemId() == R.id.play) {
                playVideo(position);
            } else if (menuItem.getItemId() == R.id.details) {
                showDetails(position);
            } else if (menuItem.getItemId() == R.id.delete) {
                showDeleteDialog(position);
            } else if (menuItem.getItemId() == R.id.share) {
                Uri uri;
                // Up to API 21 a plain file Uri is shared, and later versions use a content Uri
                // from FileProvider, whose authority string must match a provider declared in the
                // manifest. requireNonNull throws if the row has no path.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP) {
                    uri = Uri.fromFile(new File(Objects.requireNonNull(videos.get(position).get(VideoConstants.KEY_PATH))));
                } else {
                    uri = FileProvider.getUriForFile(context, "com.mx.oblenex.mxtech.hdvideoplayer.provider",
                            new File(Objects.requireNonNull(videos.get(position).get(VideoConstants.KEY_PATH))));
                }
                // A wildcard type lets any share target accept the stream, and the read grant lets
                // the receiver open the content Uri.
                Intent shareVideo = new Intent(Intent.ACTION_SEND);
                shareVideo.setType("*/*");
                shareVideo.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                shareVideo.putExtra(Intent.EXTRA_STREAM, uri);

                // Errors from startActivity, such as ActivityNotFoundException when nothing
                // handles the send, are printed and otherwise ignored.
                try {
                    context.startActivity(shareVideo);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return false;
        });
    }

    /**
     * Called after a successful delete, so the media scanner drops the deleted file's entry.
     * The result is only logged.
     */
    private void scanStorage(String path) {
        // A null MIME array lets the scanner infer the type from the file extension.
        MediaScannerConnection.scanFile(context,
                new String[]{path}, null, (s, uri) -> {
                    Log2.log("Scanned " + s + ":");
                    Log2.log("-> uri=" + uri);
                });
    }

    /**
     * Records the video in recents if its id is not there yet, refreshes the shared playlist, then
     * starts the player. The position is sent along with the path and indexes into
     * VideoConstants.playlist, which was just filled with this same list in the same order; if
     * playlist is null it is left untouched.
     */
    private void playVideo(int position) {

        boolean recentContains = false;
        for (int i = 0; i < favourites.getRecents().size(); i++) {
            // Builds a fresh VideoItem on each pass just to read its id, which equals the row's
            // KEY_ID.
            if (favourites.getRecents().get(i).getId().equalsIgnoreCase(buildVideoItem(position).getId())) {
                recentContains = true;
                break;
            }
        }
        if (!recentContains) {
            favourites.addRecentVideo(buildVideoItem(position));
        }
        if (VideoConstants.playlist != null) {
            VideoConstants.playlist.clear();
            VideoConstants.playlist.addAll(videos);
        }

        Intent intent = new Intent(context, HD_VideoPlay_Activity.class);
        intent.putExtra("songLink", videos.get(position).get(VideoConstants.KEY_PATH));
        intent.putExtra("VideoPosition", position);
        context.startActivity(intent);
    }

    /**
     * Replaces any open details dialog and fills a new one from a VideoItem built from the row.
     * The dialog is shown only while the fragment's activity is not finishing, and requireNonNull
     * throws if the fragment has no activity.
     */
    @SuppressLint("SetTextI18n")
    private void showDetails(int position) {
        // A dialog that is not showing is not dismissed, only replaced by the new one below.
        if (detailsDialog != null) {
            if (detailsDialog.isShowing()) {
                detailsDialog.dismiss();
                detailsDialog = null;
            }
        }
        detailsDialog = new Dialog(context, R.style.Transparent);
        detailsDialog.setContentView(R.layout.hd_main_details);
        detailsDialog.setCancelable(true);

        TextView videoname = detailsDialog.findViewById(R.id.videoname);
        videoname.setText("Name: " + buildVideoItem(position).getTitle());

        TextView videopath = detailsDialog.findViewById(R.id.videopath);
        videopath.setText("Path: " + buildVideoItem(position).getPath());

        TextView videotime = detailsDialog.findViewById(R.id.videotime);
        videotime.setText("Time: " + buildVideoItem(position).getDuration());

        TextView videosize = detailsDialog.findViewById(R.id.videosize);
        videosize.setText("Size: " + buildVideoItem(position).getSize() + "MB");

        TextView videodatemodified = detailsDialog.findViewById(R.id.videodatemodified);
        videodatemodified.setText("Date Modified : " + buildVideoItem(position).getDate());

        TextView videoresolution = detailsDialog.findViewById(R.id.videoresolution);
        videoresolution.setText("Resolution: " + buildVideoItem(position).getResolution());

        detailsDialog.findViewById(R.id.img_ok).setOnClickListener(v -> detailsDialog.dismiss());

        if (!Objects.requireNonNull(fragment.getActivity()).isFinishing()) {
            detailsDialog.show();
        }
    }

    /**
     * Asks before deleting the row's file. On a confirmed, successful delete, the video's id is
     * removed from recents and favourites, the entry leaves the list, the list is rebound and the
     * media scanner is told about the path. If the file is absent or delete fails, only the dialog
     * closes.
     */
    private void showDeleteDialog(final int position) {

        if (deleteDialog != null) {
            if (deleteDialog.isShowing()) {
                deleteDialog.dismiss();
                deleteDialog = null;
            }
        }
        deleteDialog = new Dialog(context, R.style.Transparent);
        deleteDialog.setContentView(R.layout.hd_deletedialog);
        deleteDialog.setCancelable(true);

        TextView txt_videoname = deleteDialog.findViewById(R.id.txt_videoname);
        txt_videoname.setText(videos.get(position).get(VideoConstants.KEY_NAME));
        deleteDialog.findViewById(R.id.okbtn).setOnClickListener(v -> {

            // The file is resolved before the entry is removed, so its path stays available for
            // the scan below.
            File file = new File(Objects.requireNonNull(videos.get(position).get(VideoConstants.KEY_PATH)));
            boolean deleted = false;
            if (file.exists()) {
                deleted = file.delete();
            }
            if (deleted) {

                boolean recentContains = false;
                for (int i = 0; i < favourites.getRecents().size(); i++) {
                    // Recents and favourites are checked first so the remove calls run only for
                    // ids that are stored.
                    if (favourites.getRecents().get(i).getId().equalsIgnoreCase(videos.get(position).get(VideoConstants.KEY_ID))) {
                        recentContains = true;
                        break;
                    }
                }
                if (recentContains) {
                    favourites.removeRecentVideo(videos.get(position).get(VideoConstants.KEY_ID));
                }


                boolean favouriteContains = false;
                for (int i = 0; i < favourites.getFavourites().size(); i++) {
                    if (favourites.getFavourites().get(i).getId().equalsIgnoreCase(videos.get(position).get(VideoConstants.KEY_ID))) {
                        favouriteContains = true;
                        break;
                    }
                }
                if (favouriteContains) {
                    favourites.removeFavourite(videos.get(position).get(VideoConstants.KEY_ID));
                }


                // This must come after the id lookups above, which read videos.get(position);
                // removing earlier would make them read the next entry. notifyDataSetChanged
                // rebinds all rows so their captured positions match the shrunken list.
                videos.remove(position);
                notifyDataSetChanged();
                scanStorage(file.getPath());
                Log2.log(">>> Dataa 33 >> " + videos);


            }

            deleteDialog.dismiss();
        });
        deleteDialog.findViewById(R.id.cancel).setOnClickListener(v -> deleteDialog.dismiss());

        if (!Objects.requireNonNull(fragment.getActivity()).isFinishing()) {
            deleteDialog.show();
        }
    }

    /**
     * Copies seven fields of the row map into a new VideoItem; a key absent from the map leaves
     * that field null, since HashMap.get returns null.
     */
    private VideoItem buildVideoItem(int position) {
        VideoItem videoItem = new VideoItem();
        videoItem.setId(videos.get(position).get(VideoConstants.KEY_ID));
        videoItem.setPath(videos.get(position).get(VideoConstants.KEY_PATH));
        videoItem.setTitle(videos.get(position).get(VideoConstants.KEY_NAME));
        videoItem.setDuration(videos.get(position).get(VideoConstants.KEY_TIME));
        videoItem.setSize(videos.get(position).get(VideoConstants.KEY_SIZE));
        videoItem.setResolution(videos.get(position).get(VideoConstants.KEY_RESOLUTION));
        videoItem.setDate(videos.get(position).get(VideoConstants.KEY_DATE_MODIFIED));
        return videoItem;
    }
}

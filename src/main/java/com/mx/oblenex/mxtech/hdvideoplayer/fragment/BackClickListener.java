package com.mx.oblenex.mxtech.hdvideoplayer.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * The promo image's click: opens the promoted app's store page. With nothing to open the link the
 * tap does nothing.
 */
public class BackClickListener implements View.OnClickListener {

    private final Fragment fragment;

    public BackClickListener(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        String appPackageName = "com.example.promotedapp";
        Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName);
        try {
            fragment.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException e) {
            // No app available to open the store link
        }
    }
}

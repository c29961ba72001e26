package com.mx.oblenex.mxtech.hdvideoplayer;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.mx.oblenex.mxtech.hdvideoplayer.utils.Hd_PreferenceManager;

/**
 * The launcher: shows the app-open ad when one can be had, then opens the main screen.
 */
public class HD_Splsh_Activity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hd_splash);
        Hd_PreferenceManager.getInstance(this).getAppOpenManager().loadAndShowInSplash(() -> {
            startActivity(new Intent(HD_Splsh_Activity.this, HD_Main_Activity.class));
            finish();
        });
    }
}

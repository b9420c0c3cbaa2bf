package com.ixvitra.wallpaper;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Launcher entry: opens MainActivity at the first image, since MainActivity needs an "ID" extra.
 */
public class StartActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, MainActivity.class).putExtra("ID", 0));
        // Finishing here keeps this screen off the back stack, so back from MainActivity does not
        // return to it.
        finish();
    }
}

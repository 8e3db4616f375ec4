package com.dradavo.update;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.calvira.dradavo.base.MzTitleBarActivity;

import app.update2.UpdateManager;

/**
 * Entry screen that configures UpdateManager and opens the check page.
 */
public class UpdateMainActivity extends MzTitleBarActivity {

    private View.OnClickListener checkPageClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(UpdateMainActivity.this, UpdateCheckActivity.class);
            startActivity(intent);
        }
    };

    private void init() {
        setTitle("更新模块");
        // Configures the shared UpdateManager before this or any later screen forwards lifecycle
        // events to it.
        UpdateManager.getInstance().configure("YOUR_APP_ID","YOUR_APP_CODE");
        findViewById(R.id.tv_update_page_activity).setOnClickListener(checkPageClickListener);
        // The returned grant state is not used here; a denied permission only triggers the system
        // request.
        ensurePermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Returns true when already granted; otherwise asks with request code 100 and returns false,
     * the answer arriving later. The context must be an Activity because of the cast.
     */
    private boolean ensurePermission(Context context, String permission) {
        int result = ContextCompat.checkSelfPermission(context, permission);

        if (result == PackageManager.PERMISSION_GRANTED) {
            return true;
        }

        ActivityCompat.requestPermissions((Activity) context, new String[]{permission}, 100);
        return false;
    }

    @Override
    protected void onActivityResult_try(int requestCode, int resultCode, Intent data)
            throws Exception {
        super.onActivityResult_try(requestCode, resultCode, data);
        // Forwards the request code so UpdateManager can react to screens it started.
        UpdateManager.getInstance().handleActivityResult(this, requestCode);
    }

    @Override
    protected void onCreate_try(Bundle savedInstanceState) {
        super.onCreate_try(savedInstanceState);
        setContentView(R.layout.activity_update_main);
        init();
    }

    @Override
    protected void onPause_try() throws Exception {
        super.onPause_try();
        UpdateManager.getInstance().onPause(this);
    }

    @Override
    protected void onResume_try() throws Exception {
        super.onResume_try();
        UpdateManager.getInstance().onResume(this);
    }
}

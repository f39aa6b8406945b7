package com.norvevio.industrie.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.Toast;

import com.norvevio.android.wazapplib.base.ToolbarActivity;
import com.norvevio.android.wazapplib.network.RealmNetworkExecutor;
import com.norvevio.industrie.R;

/**
 * Base of the app's screens with a Toolbar: while on screen, it tells the visitor when a request
 * failed for want of a network (the broadcast RealmNetworkExecutor sends).
 */
public abstract class BaseToolbarActivity extends ToolbarActivity {

    private final BroadcastReceiver noInternetReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            animateNetworkError();
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        registerReceiver(noInternetReceiver, new IntentFilter(RealmNetworkExecutor.BROADCAST_NO_INTERNET));
    }

    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver(noInternetReceiver);
    }

    /**
     * Shows the network error message.
     */
    public void animateNetworkError() {
        Toast.makeText(this, R.string.network_error, Toast.LENGTH_LONG).show();
    }
}

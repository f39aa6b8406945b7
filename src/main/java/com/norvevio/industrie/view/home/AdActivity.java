package com.norvevio.industrie.view.home;

import android.os.Bundle;
import android.os.Handler;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonElement;
import com.norvevio.android.wazapplib.base.BaseActivity;
import com.norvevio.android.wazapplib.bindable.BindableImageView;
import com.norvevio.android.wazapplib.network.RealmNetworkExecutor;
import com.norvevio.industrie.R;
import com.norvevio.industrie.base.BaseApplication;
import com.norvevio.industrie.google.Analytics;
import com.norvevio.industrie.model.Ad;
import com.norvevio.industrie.tools.Tools;

import retrofit2.Call;

/**
 * Shows an ad for a short time, then opens HomeActivity and closes itself.
 */
public class AdActivity extends BaseActivity {

    private Call<JsonElement> adCall;

    @BindView(R.id.ad_image)
    BindableImageView adView;

    private Handler handler;

    // Once the ad is loaded, show it and restart the countdown before going home.
    private final RealmNetworkExecutor.RealmNetworkCallback<Ad> callback = new RealmNetworkExecutor.RealmNetworkCallback<Ad>() {
        @Override
        public void onSuccess(Ad instance) {
            // A loaded ad cancels the pending 3 s fallback and restarts the countdown at 2 s. This
            // gives the ad a full 2 s on screen however late it arrives, unless the screen is
            // already closing (Home opened, or the person left it).
            if (isFinishing()) {
                return;
            }
            handler.removeCallbacks(startHome);
            handler.postDelayed(startHome, 2000);
            AdActivity.this.adView.bindOn(instance);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseApplication.getAnalyticsInstance().sendScreenName(Analytics.Screen.Ad);
        setContentView(R.layout.ad_banner_fragment);
        ButterKnife.bind(this);
        adCall = Tools.getServiceWS().getAd("ad");
        RealmNetworkExecutor.execute(adCall, callback, new Ad.AdCreator(), BaseApplication.getDefaultRealm());
        handler = new Handler();
        // Fallback so the screen moves on after 3 s even if the ad never loads.
        handler.postDelayed(startHome, 3000);
    }

    /**
     * finish removes this screen, so pressing back from home does not return to the ad.
     */
    private final Runnable startHome = () -> {
        startActivity(HomeActivity.class);
        finish();
    };

    @Override
    protected void onResume() {
        super.onResume();
        BaseApplication.getAnalyticsInstance().setScreenName(Analytics.Screen.Ad);
    }

    /**
     * A screen left before its countdown ran out opens no Home.
     */
    @Override
    protected void onDestroy() {
        handler.removeCallbacks(startHome);
        super.onDestroy();
    }
}

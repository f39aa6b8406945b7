/*
 * Shows a banner ad fetched from the web service and opens its link when tapped. onViewCreated
 * binds the banner view and builds the request. onStart runs the request through the network
 * executor, whose success callback binds the ad into the view and stores it as currentAd for the
 * click handler. The request is built in onViewCreated, which the fragment lifecycle runs before
 * onStart.
 */
package com.norvevio.industrie.view.home;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonElement;
import com.norvevio.android.wazapplib.bindable.BindableImageView;
import com.norvevio.android.wazapplib.network.RealmNetworkExecutor;
import com.norvevio.industrie.R;
import com.norvevio.industrie.base.BaseApplication;
import com.norvevio.industrie.google.Analytics;
import com.norvevio.industrie.model.Ad;
import com.norvevio.industrie.tools.Tools;

import java.util.List;

import retrofit2.Call;

public class AdBannerFragment extends Fragment {

    @BindView(R.id.ad_image)
    BindableImageView banner;

    /**
     * Null until the first successful load; onBannerClick treats null as nothing to open.
     */
    private Ad currentAd;

    private Call<JsonElement> adCall;

    private final RealmNetworkExecutor.RealmNetworkCallback<Ad> callback = new RealmNetworkExecutor.RealmNetworkCallback<Ad>() {
        @Override
        public void onSuccess(Ad instance) {
            AdBannerFragment.this.banner.bindOn(instance);
            AdBannerFragment.this.currentAd = instance;
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.ad_banner_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // This only builds the request for the banner slot. It is sent in onStart, after the view
        // is bound, so the callback has a banner to bind into.
        adCall = Tools.getServiceWS().getAd("banner");
    }

    @OnClick(R.id.ad_image)
    public void onBannerClick() {
        // The screen name is switched to Ad only for the click event and then set back to Home, so
        // the event is recorded against the ad screen.
        BaseApplication.getAnalyticsInstance().setScreenName(Analytics.Screen.Ad);
        BaseApplication.getAnalyticsInstance().sendAction(Analytics.Category.Click, Analytics.Action.Banner);
        BaseApplication.getAnalyticsInstance().setScreenName(Analytics.Screen.Home);
        // The banner can be clicked before the ad has been loaded
        if (currentAd == null) {
            return;
        }
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(currentAd.getLink()));
        // Checking for a matching activity first keeps startActivity from throwing when no app can
        // open the link; an empty list means the tap does nothing.
        List<ResolveInfo> infos = getContext().getPackageManager().queryIntentActivities(i, 0);
        if (infos.size() > 0) {
            startActivity(i);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        RealmNetworkExecutor.execute(adCall, callback, new Ad.AdCreator(), BaseApplication.getDefaultRealm());
    }
}

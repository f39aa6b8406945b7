/*
 * Hosts three contact lists in a ViewPager under a row of top buttons, and keeps the pager and the
 * buttons in step in both directions. Manages the connected user's networking visibility, a string
 * that is "1" or "0", through two popups that slide in over a blurred root. Accepting or disabling
 * visibility sends the value to the web service and, on success, saves it in Realm and calls
 * invalidateOptionsMenu so that onPrepareOptionsMenu swaps the eye icon. While resumed, it
 * refetches contacts into Realm when a contact-request broadcast arrives. Search text is passed to
 * every list fragment the adapter has registered.
 */
package com.norvevio.industrie.view.networking;

import android.animation.Animator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.util.SparseArray;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonElement;
import com.norvevio.android.wazapplib.animations.SimpleAnimatorListener;
import com.norvevio.android.wazapplib.animations.VisibilityAnimation;
import com.norvevio.android.wazapplib.network.RealmNetworkExecutor;
import com.norvevio.industrie.R;
import com.norvevio.industrie.base.BaseApplication;
import com.norvevio.industrie.base.BaseToolbarActivity;
import com.norvevio.industrie.google.Analytics;
import com.norvevio.industrie.google.MyGcmListenerService;
import com.norvevio.industrie.model.User;
import com.norvevio.industrie.model.Visitor;
import com.norvevio.industrie.tools.Tools;
import com.norvevio.industrie.view.custom.WebViewActivity;

import java.util.List;

import jp.wasabeef.blurry.Blurry;

import retrofit2.Call;
import retrofit2.Response;

public class NetworkingActivity extends BaseToolbarActivity {

    @Override
    public int getViewResource() {
        return R.layout.networking_activity;
    }

    @Override
    protected Toolbar getToolbarView() {
        return findViewById(R.id.toolbar);
    }

    /**
     * These views are injected by ButterKnife.bind in onCreate and are null until then.
     */
    @BindView(R.id.networking_viewpager)
    ViewPager pager;

    @BindView(R.id.contentRoot)
    ViewGroup root;

    @BindView(R.id.networking_disable_visibility_layout)
    View popupDisableVisibility;

    @BindView(R.id.networking_accept_visibility_layout)
    View popupVisibility;

    /**
     * The order matches the pager positions 0 to 2 in ListPagerAdapter.getItem. onTopButtonClick
     * reads each button's tag as its index.
     */
    @BindViews({R.id.networking_not_connected, R.id.networking_waiting, R.id.networking_accepted})
    View[] topButtons;

    /**
     * isBlurActive is true from the moment a blur is applied until a dismissal deletes it. The
     * blur methods check it so that blurs are not stacked.
     */
    private boolean isBlurActive = false;
    private View currentTopButtonSelected = null;
    private ListPagerAdapter pagerAdapter;

    /**
     * One animator serves both popups. Each dismissal sets the listener for the animation it is
     * about to start, just before calling disappearToTop.
     */
    private VisibilityAnimation animator = new VisibilityAnimation();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // bind must run before the pager and toolbar are used below.
        ButterKnife.bind(this);

        getToolbar().setTitle(R.string.networking);
        getToolbar().setTitleTextColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));


        BaseApplication.getAnalyticsInstance().sendScreenName(Analytics.Screen.Networking);
        pagerAdapter = new ListPagerAdapter(getSupportFragmentManager());

        // With three pages, a limit of 2 keeps every page alive from any position, so
        // setSearchForFragments can reach all of them.
        pager.setOffscreenPageLimit(2);
        pager.setAdapter(pagerAdapter);

        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                selectTopBarButton(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The first button is marked here because page 0 is shown without the listener being
        // called.
        selectTopBarButton(0);
    }

    @Override
    protected void onResume() {
        super.onResume();

        IntentFilter intentFilter = new IntentFilter() ;
        intentFilter.addAction(MyGcmListenerService.BROADCAST_CONTACT_REQUEST);
        // The receiver is registered in onResume and unregistered in onPause, so it only gets
        // broadcasts while the activity is in the foreground.
        registerReceiver(contactBroadcastReceiver, intentFilter);

        BaseApplication.getAnalyticsInstance().setScreenName(Analytics.Screen.Networking);
    }

    @Override
    protected void onPause() {

        super.onPause();

        unregisterReceiver(contactBroadcastReceiver);
    }

    private BroadcastReceiver contactBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            Log.d("Contact", "got broadcast intent");
            // A connected visitor is required, because its id is read without a null check.
            User connectedVisitor = BaseApplication.getConnectedVisitor();

            // The contacts are fetched and written to the default Realm using Visitor's contacts
            // creator. The list fragments do not get a direct refresh call here.
            RealmNetworkExecutor.executeList(Tools.getServiceWS().getContacts(connectedVisitor.getIdVisiteur()),
                    new RealmNetworkExecutor.RealmNetworkCallback<List<Visitor>>(){
                        @Override
                        public void onSuccess(List<Visitor> instance) {
                            super.onSuccess(instance);
                        }
                    }, Visitor.getCreatorForContactsInstance(),
                    BaseApplication.getDefaultRealm(), false);

        }
    };

    private void blurView() {

        // This method only blurs the root. The caller decides which popup to show.
        if (!isBlurActive) {
            isBlurActive = true;
            Blurry.with(this).radius(3).sampling(3).async().color(Color.parseColor("#557E7E7E")).onto(root);
        }
    }

    private void showPopupVisibility() {

        if (!isBlurActive) {

            isBlurActive = true;
            Blurry.with(this).radius(3).sampling(3).async().color(Color.parseColor("#557E7E7E")).onto(root);
            // The popup slides in 500 ms after the blur starts. If a blur is already active, no
            // popup is shown.
            new Handler().postDelayed(() -> animator.appearFromTop(popupVisibility), 500);
        }
    }

    /**
     * Offers the visibility popup to a connected visitor whose networking is "0", the value stored
     * after visibility is disabled.
     */
    public void notifyListIsReady()
    {
        User connectedVisitor = BaseApplication.getConnectedVisitor();
        if (connectedVisitor != null && connectedVisitor.getNetworking().equals("0")) {
            showPopupVisibility();
        }
    }

    /**
     * tab must be between 0 and 2. For example, going from 0 to 1 deselects the first button and
     * selects the second.
     */
    private void selectTopBarButton(int tab) {

        if (currentTopButtonSelected != null)
            currentTopButtonSelected.setSelected(false);
        topButtons[tab].setSelected(true);
        currentTopButtonSelected = topButtons[tab];
    }

    @OnClick({R.id.networking_not_connected, R.id.networking_waiting, R.id.networking_accepted})
    public void onTopButtonClick(View view) {

        Log.d("Networking", "Click button");

        // The tag must be a String holding an integer. For example, "2" selects ListConnected. Any
        // other tag throws.
        int tab = Integer.parseInt((String) view.getTag());
        selectTopBarButton(tab);


        // Changing the page also calls onPageSelected, which selects the same button again.
        pager.setCurrentItem(tab, true);
    }

    @OnClick(R.id.networking_refuse_visibility)
    public void onRefuseVisibilityClick() {

        // Refusing closes the activity once the popup has left, so the blur is not removed here.
        animator.setNextAnimationListener(new SimpleAnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                finish();
            }
        });
        animator.disappearToTop(popupVisibility);

        // The analytics action is sent as soon as the button is tapped, without waiting for the
        // animation to end.
        BaseApplication.getAnalyticsInstance().sendAction(Analytics.Category.User, Analytics.Action.RefuseVisibility);
    }

    @OnClick(R.id.networking_see_cgu)
    public void onSeeCGUClick() {

        String url = Tools.getStringForLocale("https://terms.example/CGU/cgu_en.html", "https://terms.example/CGU/cgu_fr.html");
        WebViewActivity.Starter.with(this).allowZoom(true).title(getString(R.string.cgu)).url(url).start();

        BaseApplication.getAnalyticsInstance().sendAction(Analytics.Category.User, Analytics.Action.ShowCGU);
    }

    @OnClick(R.id.networking_accept_visibility)
    public void onAcceptVisibilityClick() {

        // Sends "1". The popup, local flag and menu icon change only on a successful response; a
        // network failure shows the network error.
        Tools.getServiceWS()
                .updateNetworkingUserStatus(BaseApplication.getConnectedVisitor().getIdVisiteur(), "1")
                .enqueue(new retrofit2.Callback<JsonElement>() {
                    @Override
                    public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                        if (response.isSuccessful()) {
                            // When the dismissal ends, the blur is removed and the flag is reset,
                            // so that a later blurView can work.
                            animator.setNextAnimationListener(new SimpleAnimatorListener() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    Blurry.delete(root);
                                    isBlurActive = false;
                                }
                            });
                            animator.disappearToTop(popupVisibility);

                            // The change to the connected visitor is made inside a write
                            // transaction on the default Realm.
                            BaseApplication.getDefaultRealm().beginTransaction();
                            BaseApplication.getConnectedVisitor().setNetworking("1");
                            BaseApplication.getDefaultRealm().commitTransaction();

                            // invalidateOptionsMenu makes onPrepareOptionsMenu run again, which
                            // shows eye_crossed_purple for "1".
                            invalidateOptionsMenu();
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonElement> call, Throwable t) {
                        animateNetworkError();
                    }
                });

        // This action is logged at tap time, whatever the web service replies.
        BaseApplication.getAnalyticsInstance().sendAction(Analytics.Category.User, Analytics.Action.AcceptVisibility);
    }

    @OnClick(R.id.networking_disable_visibility)
    public void onDisableVisibilityClick() {
        Tools.getServiceWS()
                .updateNetworkingUserStatus(BaseApplication.getConnectedVisitor().getIdVisiteur(), "0")
                .enqueue(new retrofit2.Callback<JsonElement>() {
                    @Override
                    public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {

                        if (response.isSuccessful()) {

                            // After visibility is disabled, the activity closes once the popup has
                            // left.
                            animator.setNextAnimationListener(new SimpleAnimatorListener() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    finish();
                                }
                            });
                            animator.disappearToTop(popupDisableVisibility);

                            BaseApplication.getDefaultRealm().beginTransaction();
                            BaseApplication.getConnectedVisitor().setNetworking("0");
                            BaseApplication.getDefaultRealm().commitTransaction();

                            invalidateOptionsMenu();
                        }

                        // This event is sent for every response, successful or not, but not on
                        // network failure, which shows the network error.
                        BaseApplication.getAnalyticsInstance().sendAction(Analytics.Category.User, Analytics.Action.DisableVisibility);
                    }

                    @Override
                    public void onFailure(Call<JsonElement> call, Throwable t) {
                        animateNetworkError();
                    }
                });
    }

    @OnClick(R.id.networking_refuse_disable_visibility)
    public void onRefuseDisableVisibilityClick() {

        // Cancelling only dismisses the popup and clears the blur and the flag, with no web
        // service call.
        animator.setNextAnimationListener(new SimpleAnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                Blurry.delete(root);
                isBlurActive = false;
            }
        });
        animator.disappearToTop(popupDisableVisibility);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.networking_menu, menu);

        final MenuItem searchItem = menu.findItem(R.id.menu_networking_search);
        SearchView searchView = (SearchView) searchItem.getActionView();

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                BaseApplication.getAnalyticsInstance().sendAction(Analytics.Category.Filter, Analytics.Action.Search);
                // Returning false leaves the submit action to SearchView.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {

                // Each text change, including clearing the field, filters every registered list at
                // once.
                setSearchForFragments(newText);
                return false;
            }
        });

        return true;
    }


    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {

        User connectedUser = BaseApplication.getConnectedVisitor();

        MenuItem visItem = menu.findItem(R.id.menu_networking_visibility);

        // The icon is left as it is when the item or the user is missing, or when networking is
        // neither "1" nor "0".
        if (visItem != null && connectedUser != null)
        {
            if (connectedUser.getNetworking().equals("1"))
                visItem.setIcon(R.drawable.eye_crossed_purple);
            else if (connectedUser.getNetworking().equals("0"))
                visItem.setIcon(R.drawable.eye_purple);
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The visibility item blurs the root and slides in the disable popup after 500 ms. The
        // popup appears even if a blur was already active.
        if (item.getItemId() == R.id.menu_networking_visibility) {
            blurView();
            new Handler().postDelayed(() -> animator.appearFromTop(popupDisableVisibility), 500);
        }

        // The call still goes to super, which handles every other item.
        return super.onOptionsItemSelected(item);
    }

    private void setSearchForFragments(String search) {

        int count = this.pagerAdapter.getCount();
        for(int i = 0; i < count; i++) {

            // Positions whose fragment has not been created are null and are skipped. Every
            // registered fragment is cast to NetworkingListFragment.
            NetworkingListFragment fg = (NetworkingListFragment)this.pagerAdapter.getRegisteredFragment(i);
            if (fg != null) {
                fg.setFilter(search);
            }
        }
    }

    /**
     * Fragments are recorded by position in instantiateItem and dropped in destroyItem. getItem
     * only builds new ones, so this map is the way to reach the fragments that exist now.
     */
    private class ListPagerAdapter extends FragmentPagerAdapter {

        SparseArray<Fragment> registeredFragments = new SparseArray<>();

        public ListPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * getItem is called only when the fragment manager has no fragment for the position. The
         * default case is not reached while getCount returns 3.
         */
        @Override
        public Fragment getItem(int position) {

            Fragment fragment = null;

            switch (position) {

                case 0:
                    fragment = new ListNotConnected();
                    break;

                case 1:
                    fragment = new ListWaiting();
                    break;

                case 2:
                    fragment = new ListConnected();
                    break;

                default:
                    fragment = new ListNotConnected();
                    break;
            }

            return fragment;
        }

        @Override
        public int getCount() {
            return 3;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // super may return a fragment that already exists instead of calling getItem, so it is
            // recorded here to cover both cases.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            registeredFragments.put(position, fragment);
            return fragment;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The entry is removed before super detaches the fragment, so getRegisteredFragment
            // returns null for that position afterwards.
            registeredFragments.remove(position);
            super.destroyItem(container, position, object);
        }

        public Fragment getRegisteredFragment(int position) {
            return registeredFragments.get(position);
        }
    }

}

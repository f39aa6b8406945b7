/*
 * Shows a two-page pager of exhibitors and products, with a search box and a filter panel that
 * both push their criteria into the two list fragments and make them re-query Realm. onCreate
 * starts the network loads of filters, nomenclature and sectors, builds or recovers the two
 * fragments, and wires the pager to the tab strip. Typing is debounced through a Handler before it
 * reaches the fragments, while a submitted query applies at once. The filter menu item toggles the
 * panel: the first press puts it on the back stack, the second applies its search handler and pops
 * it, and back or up also close it.
 */
package com.norvevio.industrie.view.exhibitors;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvevio.android.wazapplib.network.RealmNetworkExecutor;
import com.norvevio.industrie.R;
import com.norvevio.industrie.base.BaseApplication;
import com.norvevio.industrie.base.BaseToolbarActivity;
import com.norvevio.industrie.customView.SlidingTabLayout;
import com.norvevio.industrie.google.Analytics;
import com.norvevio.industrie.model.Country;
import com.norvevio.industrie.model.Nomenclature;
import com.norvevio.industrie.model.Secteur;
import com.norvevio.industrie.tools.Storage;
import com.norvevio.industrie.tools.Tools;

import io.realm.RealmObject;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ExhibitorsActivity extends BaseToolbarActivity {
    /**
     * Filters are refetched only when the last successful fetch is older than this; e.g. a last
     * call at 10,000 ms and now at 3,610,001 ms gives a gap of 3,600,001, which is above the
     * limit.
     */
    private static final Long SERVICE_CALL_INTERVAL = 3600000L; //1 hour
    private static final String TAG = ExhibitorsActivity.class.getSimpleName();
    @BindView(R.id.exhibitors_TabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.exhibitors_ViewPager)
    ViewPager viewPager;
    @BindColor(R.color.colorPrimary)
    int azure;
    @BindColor(R.color.colorPrimaryDark)
    int purple;
    @BindColor(R.color.white)
    int white;
    @BindView(R.id.filter_layout)
    FrameLayout filterLayout;
    /**
     * Holds the two page fragments in pager order, index 0 exhibitors and index 1 products; the
     * adapter reads pages and titles from it.
     */
    private ArrayList<Fragment> listFragments;
    /**
     * These two references receive every search and filter update, so they must be the instances
     * the pager actually shows.
     */
    private ExhibitorListFragment exhibitorListFragment;
    private ProductFullListFragment productFullListFragment;
    /**
     * Created anew in each onCreate and put into filter_layout when the panel opens; its search
     * handler is read when the panel is closed from the menu.
     */
    private FilterFragment filterFragment;
    private SearchView searchView;
    /**
     * Created in onCreate; runs the delayed search on the main thread.
     */
    private Handler handler;
    private ViewPagerAdapter adapter;
    /**
     * The search still waiting for its delay, kept so the next keystroke or onDestroy can cancel
     * it.
     */
    private SearchQueryRunnable currentSearchRunnable;
    //Value for set current item of view pager on backCLick
    private int item = 0;

    @Override
    public int getViewResource() {
        return R.layout.exhibitors_activity;
    }

    @Override
    protected Toolbar getToolbarView() {
        return (Toolbar) findViewById(R.id.toolbar);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        getToolbar().setTitle(R.string.exhibitors);
        getToolbar().setTitleTextColor(purple);
        tabLayout.setDistributeEvenly(true);
        BaseApplication.getAnalyticsInstance().sendScreenName(Analytics.Screen.Exhibitors);

        Long lastCallFilters = Storage.Session.with(this).getLastServiceCallFilters();
        Long nowFilters = new Date().getTime();
        //call url for list of country if there is not data in the filters
        if (lastCallFilters == 0 || ((nowFilters - lastCallFilters) > SERVICE_CALL_INTERVAL) || BaseApplication.getDefaultRealm().where(Country.class).findAll().size() != 249) {
            RealmNetworkExecutor.executeList(Tools.getServiceWazadata(true).getFilters(),
                    new RealmNetworkExecutor.RealmNetworkCallback<List<RealmObject>>() {
                /**
                 * called by {@link RealmNetworkExecutor} on success
                 *
                 * @param instance ignore
                 */
                @Override
                public void onSuccess(List<RealmObject> instance) {
                    super.onSuccess(instance);
                    // The timestamp is written only on success, so a failed fetch keeps the old
                    // value and the next onCreate tries again.
                    Long now = new Date().getTime();
                    Storage.Session.with(ExhibitorsActivity.this).setLastServiceCallFilters(now);
                }


            }, BaseApplication.getDefaultRealm(), new Country.CountryCreator());
        }
        //call webmethode getNomenclature to get the result of the nomenclature collection from realm
        RealmNetworkExecutor.executeList(Tools.getServiceWazadata().getNomenclature(), new RealmNetworkExecutor.RealmNetworkCallback<List<? extends RealmObject>>() {
            /**
             * @param instance list of list nomenclature.
             */
            @Override
            public void onSuccess(List<? extends RealmObject> instance) {
                super.onSuccess(instance);

            }

        }, BaseApplication.getDefaultRealm(), new Nomenclature.NomenclatureCreator());

        // Sectors, like the nomenclature above, are reloaded on every creation with no staleness
        // check, and the callback adds nothing to the base behaviour.
        RealmNetworkExecutor.executeList(Tools.getServiceWazadata().getSectors(), new RealmNetworkExecutor.RealmNetworkCallback<List<? extends RealmObject>>() {

            /**
             * @param instance List of sector.
             */
            @Override
            public void onSuccess(List<? extends RealmObject> instance) {
                super.onSuccess(instance);

            }
        }, BaseApplication.getDefaultRealm(), new Secteur.SecteurCreator());

        filterFragment = new FilterFragment();
        // After a re-creation the pager shows the fragments that the fragment manager restored
        // under the pager's tags: those are the ones that search and filters must reach.
        Fragment restored = getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.exhibitors_ViewPager + ":0");
        // The cast relies on position 0 always holding an ExhibitorListFragment, which the order
        // of listFragments below guarantees.
        exhibitorListFragment = restored != null ? (ExhibitorListFragment) restored : new ExhibitorListFragment();
        restored = getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.exhibitors_ViewPager + ":1");
        productFullListFragment = restored != null ? (ProductFullListFragment) restored : new ProductFullListFragment();
        listFragments = new ArrayList<Fragment>();
        listFragments.add(exhibitorListFragment);
        listFragments.add(productFullListFragment);
        adapter = new ViewPagerAdapter(getSupportFragmentManager(), listFragments);
        viewPager.setAdapter(adapter);
        // With only two pages, a limit of 1 keeps both fragments alive, so a search refresh also
        // reaches the page that is off screen.
        viewPager.setOffscreenPageLimit(1);
        tabLayout.setViewPager(viewPager);
        tabLayout.setSelectedIndicatorColors(azure);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Remembered so onPostResume can put the pager back on this page.
                item = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        handler = new Handler();
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        // apply saved currentItem
        viewPager.setCurrentItem(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        // The menu holds the filter item and the search item whose action view
        // onPrepareOptionsMenu wires up.
        getMenuInflater().inflate(R.menu.exhibitors_filters_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.exhibitorMenuFiltre) {
            onFilterClickCallback();
        }


        // The filter item is still passed on to the base class after the panel is toggled.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        Log.d("ExhibitorActivity", "onPrepareOptionsMenu");
        // Runs again after every invalidateOptionsMenu call, so the listener is reattached each
        // time the filter panel opens or closes.
        searchView = (SearchView) menu.findItem(R.id.search_item).getActionView();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                Log.d("ExhibitorActivity", "querySubmit");
                // A submitted query is applied to both pages at once, without waiting for the
                // debounce.
                exhibitorListFragment.setSearchFilter(s);
                exhibitorListFragment.refreshRealmResult();
                productFullListFragment.setSearchFilter(s);
                productFullListFragment.refreshRealmResult();
                //analytics send search keyword
                BaseApplication.getAnalyticsInstance().sendAction(Analytics.Category.Filter, Analytics.Action.Search, s);
                // Returning false lets the SearchView perform its default submit action.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                Log.d("ExhibitorActivity", "queryChange");
                // debounce: run the search only after typing pauses
                if (currentSearchRunnable != null) {
                    handler.removeCallbacks(currentSearchRunnable);
                }
                currentSearchRunnable = new SearchQueryRunnable(s);
                // Example: typing "ab" quickly posts a search for "a"; the "b" keystroke within
                // 600 ms removes it and posts "ab", so only "ab" reaches the fragments, 600 ms
                // after the last key.
                handler.postDelayed(currentSearchRunnable, 600);
                return true;
            }
        });
        // Filter icon while the panel is hidden or absent, arrow while it is shown; an INVISIBLE
        // panel keeps whichever icon the menu already had.
        if (filterLayout == null || filterLayout.getVisibility() == View.GONE) {
            menu.findItem(R.id.exhibitorMenuFiltre).setIcon(R.drawable.filtre_icon);
        } else {
            if (filterLayout != null && filterLayout.getVisibility() == View.VISIBLE) {
                menu.findItem(R.id.exhibitorMenuFiltre).setIcon(R.drawable.arrow);
            }
        }
        return true;
    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    protected void onResume() {
        super.onResume();
        BaseApplication.getAnalyticsInstance().setScreenName(Analytics.Screen.Exhibitors);
    }

    /**
     * A search still waiting for its delay is dropped with the screen.
     */
    @Override
    protected void onDestroy() {
        if (currentSearchRunnable != null) {
            handler.removeCallbacks(currentSearchRunnable);
        }
        super.onDestroy();
    }


    /**
     * Chooses its branch from the panel's current visibility; the branches must alternate, since
     * the second pops the back-stack entry the first pushed.
     */
    public void onFilterClickCallback() {
        if (filterLayout.getVisibility() == View.GONE) {
            //first call: show the filter fragment
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            // The back-stack entry lets backAction close the panel on back or up.
            ft.replace(R.id.filter_layout, filterFragment).addToBackStack("FilterFragment");
            ft.commit();


            filterLayout.setVisibility(View.VISIBLE);
            invalidateOptionsMenu();
        } else {
            // The loader is shown and hidden within this same call on the main thread.
            filterFragment.showLoader();
            //second call after filter dialog should be hidden and search should be triggered
            exhibitorListFragment.setSearchHandler(filterFragment.getSearchHandler());
            exhibitorListFragment.refreshRealmResult();
            productFullListFragment.setSearchHandler(filterFragment.getSearchHandler());
            productFullListFragment.refreshRealmResult();

            filterLayout.setVisibility(View.GONE);
            filterFragment.hideLoader();
            // Removes the FilterFragment entry pushed when the panel opened.
            getSupportFragmentManager().popBackStack();
            invalidateOptionsMenu();
        }
    }

    /**
     * Joins the show, sector, country and nomenclature names with "/", writing "none" for each
     * missing one; e.g. only a sector named X gives "none/X/none/none", and a null handler gives
     * "none/none/none/none".
     */
    private String filterStringForAnalytics(FilterFragment.SearchHandler searchHandler) {
        String strFilterAnalytics = "none/none/none/none";
        if (searchHandler != null) {
            if (searchHandler.getShow() != null) {
                strFilterAnalytics = searchHandler.getShow().getNom();
            } else {
                strFilterAnalytics = "none";
            }
            if (searchHandler.getSector() != null) {
                strFilterAnalytics += "/" + searchHandler.getSector().getNom();
            } else {
                strFilterAnalytics += "/none";
            }
            if (searchHandler.getPays() != null) {
                strFilterAnalytics += "/" + searchHandler.getPays().getName();
            } else {
                strFilterAnalytics += "/none";
            }
            if (searchHandler.getNomenclature() != null) {
                strFilterAnalytics += "/" + searchHandler.getNomenclature().getNom();
            } else {
                strFilterAnalytics += "/none";
            }
        }
        return strFilterAnalytics;
    }

    /**
     * With back-stack entries, hides the panel if it is shown and pops one entry, returning false
     * when that was the only one; with more entries, or none, it falls through to the base
     * up-navigation. Example: the filter panel open as the single entry closes it and returns
     * false.
     */
    private boolean backAction() {
        int backStackCount = getSupportFragmentManager().getBackStackEntryCount();
        if (backStackCount >= 1) {
            //to close filter layout by back button
            if (filterLayout.getVisibility() == View.VISIBLE) {
                filterLayout.setVisibility(View.GONE);
                invalidateOptionsMenu();
            }
            getSupportFragmentManager().popBackStack();
            if (backStackCount == 1)
                return false;
        }
        return super.onSupportNavigateUp();
    }

    @Override
    public boolean onSupportNavigateUp() {

        // Up in the toolbar closes the filter panel before it leaves the screen.
        return backAction();
    }

    @Override
    public void onBackPressed() {
        // Back takes the same path as up, so the base onBackPressed is not called.
        backAction();
    }

    /**
     * One pending debounced query; it carries its own text, so a later keystroke cannot change
     * what it searches for.
     */
    private class SearchQueryRunnable implements Runnable {
        private String query;

        public SearchQueryRunnable(String query) {
            this.query = query;
        }

        @Override
        public void run() {
            exhibitorListFragment.setSearchFilter(query);
            exhibitorListFragment.refreshRealmResult();
            productFullListFragment.setSearchFilter(query);
            productFullListFragment.refreshRealmResult();
        }
    }

    /**
     * Serves pages straight from the list built in onCreate; FragmentPagerAdapter keeps the
     * created fragments in the manager under the switcher tags that onCreate looks up after a
     * re-creation.
     */
    private class ViewPagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> fgList;

        public ViewPagerAdapter(FragmentManager fm, List<Fragment> fgList) {
            super(fm);
            this.fgList = fgList;
        }

        @Override
        public Fragment getItem(int position) {
            return fgList.get(position);
        }

        @Override
        public int getCount() {
            return fgList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles go by fragment class: the products fragment gets the products string, any
            // other page the exhibitors string.
            return getItem(position).getClass() == ProductFullListFragment.class ? getResources().getString(R.string.products) : getResources().getString(R.string.exhibitors);
        }
    }

}

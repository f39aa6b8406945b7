/*
 * Hosts the shows screen, which shows one fragment at a time in fragment_holder: the day list
 * first, then a day's show list, then one show's details. Every step after the day list is pushed
 * onto the back stack, and Back or Up pops it, resetting the toolbar title when the last entry
 * goes. An "id" extra in the launching intent opens that show's details at once, looked up in
 * Realm. Analytics records the screen and each day chosen.
 */
package com.norvevio.industrie.view.shows;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.ViewGroup;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvevio.industrie.R;
import com.norvevio.industrie.base.BaseApplication;
import com.norvevio.industrie.base.BaseToolbarActivity;
import com.norvevio.industrie.google.Analytics;
import com.norvevio.industrie.model.Show;
import com.norvevio.industrie.tools.Statics;

import java.util.ArrayList;

public class ShowsActivity extends BaseToolbarActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;


    @BindView(R.id.exhibitors_ViewPager)
    ViewPager viewPager;

    @BindView(R.id.fragment_holder)
    ViewGroup fragmentHolder;

    @BindColor(R.color.colorPrimaryDark)
    int purple;



    /**
     * The list and details fragments are created on first use and then reused, and each new
     * transaction replaces whatever the holder shows.
     */
    private CalendarDayListFragment calendarDayListFragment;
    private ArrayList<CalendarDayListFragment> listFragments;
    private ShowListFragment showListFragment;
    private ShowDetailsFragment showDetailsFragment;

    @Override
    public int getViewResource() {
        return R.layout.shows_activity;
    }

    @Override
    protected Toolbar getToolbarView() {
        return (Toolbar) findViewById(R.id.toolbar);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        toolbar.setTitle(getResources().getString(R.string.shows));
        toolbar.setTitleTextColor(purple);
        BaseApplication.getAnalyticsInstance().sendScreenName(Analytics.Screen.Conferences);
    }

    @Override
    protected void onResume() {
        super.onResume();
        BaseApplication.getAnalyticsInstance().setScreenName(Analytics.Screen.Conferences);
    }

    /**
     * Runs on every start, but fills the holder only while it is empty: a start after the
     * activity was left keeps the day, list or details the person was on.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (getSupportFragmentManager().findFragmentById(R.id.fragment_holder) != null) {
            return;
        }
        // The day list is committed without addToBackStack, so it is the bottom screen and popping
        // the stack always comes back to it.
        calendarDayListFragment = new CalendarDayListFragment();
        listFragments = new ArrayList<>();
        listFragments.add(calendarDayListFragment);

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.fragment_holder, calendarDayListFragment);
        ft.commit();

        if (getIntent().getExtras() != null) {
            String value = getIntent().getExtras().getString("id");
            // An empty id counts as no id. If no Show has that id, findFirst gives null and the
            // details fragment opens with its views left unfilled.
            if (value != null && !"".equals(value)) {
                Show show = BaseApplication.getDefaultRealm().where(Show.class).equalTo("id", value).findFirst();
                showShowDetailsFragment(show);
            }
        }
    }


    /**
     * Maps a day index from 0 to 3 to that day's title and timestamp; for example day 2 gives the
     * day3 title and ts_day3. Any other index keeps the day1 defaults set below, because the
     * switch has no default case.
     */
    public void showCalendarDayItemListFragment(int day) {
        if (showListFragment == null) {
            showListFragment = new ShowListFragment();
        }
        // update du titre
        String ts = Statics.ts_day1;
        String title = getResources().getString(R.string.day1);
        switch (day) {
            case 0:
                title = getResources().getString(R.string.day1);
                ts = Statics.ts_day1; // 27 march 2018
                break;
            case 1:
                title = getResources().getString(R.string.day2);
                ts = Statics.ts_day2; // 28 march 2018
                break;
            case 2:
                title = getResources().getString(R.string.day3);
                ts = Statics.ts_day3; // 29 march 2018
                break;
            case 3:
                title = getResources().getString(R.string.day4);
                ts = Statics.ts_day4; // 30 march 2018
                break;
        }
        BaseApplication.getAnalyticsInstance().sendAction(Analytics.Category.View, Analytics.Action.Day, title);
        // The timestamp is set on the reused fragment before it is committed, so the fragment sees
        // the chosen day when it starts.
        showListFragment.setDayTs(ts);
        toolbar.setTitle(title);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.fragment_holder, showListFragment).addToBackStack("showListFragment");
        ft.commit();
    }

    /**
     * The show is set before the replace so reloadData in the fragment's onStart shows it.
     */
    public void showShowDetailsFragment(Show show) {
        if (showDetailsFragment == null) {
            showDetailsFragment = new ShowDetailsFragment();
        }
        showDetailsFragment.setCurrentShow(show);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.fragment_holder, showDetailsFragment).addToBackStack("showDetailsFragment");
        ft.commit();
    }


    /**
     * The count is read before popping. With details over a list, 2 entries, one pop returns to
     * the list and the day title stays. With 1 entry the pop returns to the day list, so the
     * screen title is restored. With 0, the base class's Up handling runs.
     */
    private boolean backAction() {
        int backStackCount = getSupportFragmentManager().getBackStackEntryCount();
        boolean res = false;
        if (backStackCount >= 1) {
            getSupportFragmentManager().popBackStack();
            if (backStackCount == 1) {
                toolbar.setTitle(getResources().getString(R.string.shows));
            }
        } else {
            res = super.onSupportNavigateUp();
        }
        return res;
    }

    @Override
    public boolean onSupportNavigateUp() {
        return backAction();
    }

    @Override
    public void onBackPressed(){
        // Back is routed through the same logic as Up, so on the bottom screen it also does the
        // base class's Up handling.
        backAction();
    }
}

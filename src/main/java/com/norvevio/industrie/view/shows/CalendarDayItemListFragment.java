/*
 * Pages through the four show days: the outer fragment holds a ViewPager of four ItemListFragment
 * pages, one per Statics day timestamp, with a title and previous and next arrows. setDay is the
 * one place that moves the day; the arrows, page swipes and the first layout all go through it, so
 * the title, pager position and arrow visibility stay in step with currentDay. Each page filters
 * stored Show rows to the span from its timestamp to the end of that local day, in seconds, and
 * keeps its timestamp in its arguments so a page the system re-creates can restore it.
 */
package com.norvevio.industrie.view.shows;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norvevio.android.wazapplib.base.RealmListViewStepFragment;
import com.norvevio.android.wazapplib.bindable.BindableArrayAdapter;
import com.norvevio.android.wazapplib.network.RealmNetworkList;
import com.norvevio.industrie.R;
import com.norvevio.industrie.base.BaseApplication;
import com.norvevio.industrie.model.Show;
import com.norvevio.industrie.tools.Statics;

import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class CalendarDayItemListFragment extends Fragment {

    private ViewPager viewPager;
    private TextView title;


    /**
     * Index i holds the page for day i+1, and the adapter reads this same list, so page index,
     * currentDay and the title switch all count from 0.
     */
    private ArrayList<ItemListFragment> dayFragmentList;
    private ViewPagerAdapter adapter;
    /**
     * Starts at 0, the first day; setDay can store another value before the view exists, and the
     * posted call in onViewCreated then applies it.
     */
    private int currentDay;


    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.calendar_day_item_list_fragment, container, false);
        viewPager = v.findViewById(R.id.calendar_day_item_list_viewpager);
        return v;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding fills next and previous and wires their clicks to the two handlers below; setDay
        // changes the visibility of both fields.
        ButterKnife.bind(this, view);
        title = view.findViewById(R.id.calendar_day_item_list_title);
        dayFragmentList = new ArrayList<ItemListFragment>();
        dayFragmentList.add(ItemListFragment.createWithDay(Statics.ts_day1));
        dayFragmentList.add(ItemListFragment.createWithDay(Statics.ts_day2));
        dayFragmentList.add(ItemListFragment.createWithDay(Statics.ts_day3));
        dayFragmentList.add(ItemListFragment.createWithDay(Statics.ts_day4));
        adapter = new ViewPagerAdapter(getChildFragmentManager(), dayFragmentList);
        viewPager.setAdapter(adapter);
        // The pager stays hidden until the posted call has moved it to currentDay, so the first
        // page drawn is the chosen day rather than page 0.
        viewPager.setVisibility(View.INVISIBLE);
        // post runs this after the view is attached and laid out; scroll is false so the jump to
        // the day is instant.
        viewPager.post(() -> {
            setDay(currentDay, false);
            viewPager.setVisibility(View.VISIBLE);
        });
        viewPager.addOnPageChangeListener(onPageChangeListener);
    }

    @BindView(R.id.calendar_day_item_list_next)
    View next;

    @BindView(R.id.calendar_day_item_list_previous)
    View previous;

    @OnClick(R.id.calendar_day_item_list_next)
    public void onNextDayClick() {
        // Clamped at the last index, 3 with four days: a click there re-applies day 3 instead of
        // moving past it.
        if(currentDay < dayFragmentList.size() -1)
            currentDay++;
        setDay(currentDay, true);
    }

    @OnClick(R.id.calendar_day_item_list_previous)
    public void onPreviousDayClick() {
       // Same clamp at index 0, where setDay also hides this arrow.
       if(currentDay > 0)
           currentDay--;
       setDay(currentDay, true);
    }

    private final ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // A swipe moves the day as the arrows do, so the title and arrows follow it.
            setDay(position, false);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };


    /**
     * currentDay is stored before the context check, so a call while detached still records the
     * day, and the view updates wait until the fragment has a context.
     */
    public void setDay(int day, boolean scroll) {
        currentDay = day;
        // Resource ids, read only by the title below: getString would throw while detached.
        int titleRes;
        switch (day) {
            case 0 : titleRes = R.string.day1;
                break;
            case 1 : titleRes = R.string.day2;
                break;
            case 2 : titleRes = R.string.day3;
                break;
            case 3 : titleRes = R.string.day4;
                break;
            default: titleRes = R.string.day1;
        }
        if (getContext() != null) {
            // The page being shown has its selected position reset to -1 each time its day is
            // chosen.
            dayFragmentList.get(day).unselectAll();
            title.setText(titleRes);
            viewPager.setCurrentItem(day, scroll);
            // Example with four days: day 0 hides previous, day 3 hides next, and days 1 and 2
            // show both arrows.
            if (currentDay == 0)
                previous.setVisibility(View.INVISIBLE);
            else
                previous.setVisibility(View.VISIBLE);
            if(currentDay == dayFragmentList.size() -1)
                next.setVisibility(View.INVISIBLE);
            else
                next.setVisibility(View.VISIBLE);
        }
    }



    /**
     * FragmentPagerAdapter calls getItem only for a page its fragment manager does not already
     * hold; pages the system re-creates are new instances, not the ones in this list, which is why
     * ItemListFragment restores its day from its arguments.
     */
    private class ViewPagerAdapter extends FragmentPagerAdapter {
        private ArrayList<ItemListFragment> fgList;
        public ViewPagerAdapter(FragmentManager fm, ArrayList<ItemListFragment> fgList) {
            super(fm);
            this.fgList = fgList;
        }

        @Override
        public Fragment getItem(int i) {
            return fgList.get(i);
        }

        @Override
        public int getCount() {
            return fgList.size();
        }
    }


    public static class ItemListFragment extends RealmListViewStepFragment<Show> {
        private Long dayTs;
        private Long endTs;
        private ItemAdapter bindableArrayAdapter;

        @Override
        protected RealmNetworkList.Builder<Show> getListBuilder() {
            // Unlike the partner list, the builder is given a null call, and what each page shows
            // is decided by getFilteredRealmResult on the default Realm.
            return new RealmNetworkList.Builder<Show>()
                    .call(null)
                    .creator(new Show.ShowCreator())
                    .realm(BaseApplication.getDefaultRealm())
                    .resClass(Show.class);
        }

        @Nullable
        @Override
        public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            return super.onCreateView(inflater, container, savedInstanceState);
        }

        /**
         * A fragment the system re-creates has only its arguments: its day comes back from them.
         */
        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (dayTs == null && getArguments() != null) {
                setDayTs(getArguments().getString("dayTs"));
            }
        }

        @Override
        public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            // The adapter shares listItems with the base class and holds the selection, so
            // unselectAll has nothing to clear until this line has run.
            bindableArrayAdapter = new ItemAdapter(view.getContext(), R.layout.calendar_list_item, listItems);
            listView.setOnItemClickListener((adapterView, itemView, position, id) -> {
                if (getActivity() != null) {
                    bindableArrayAdapter.selectItem(position);
                }
            });
            setArrayAdapter(bindableArrayAdapter);
            loadDataList();
        }

        @Override
        protected RealmResults<Show> getFilteredRealmResult(RealmResults<Show> results) {
            // Both bounds are the second values worked out in setDayTs, and both stay null until
            // it has run.
            return results.where()
                    .between("date_debut_lng", dayTs, endTs).findAll();
        }

        private class ItemAdapter extends BindableArrayAdapter<Show> {
            /**
             * -1 means no row is selected; unselectAll clears the selection by passing -1 to
             * selectItem.
             */
            private int selectedItem = -1;
            public ItemAdapter(Context context, int resource, List<Show> objects) {
                super(context, resource, objects);
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                return super.getView(position, convertView, parent);
            }

            public void selectItem(int position) {
                selectedItem = position;
                notifyDataSetChanged();
            }
        }

        public void unselectAll() {
            if (bindableArrayAdapter != null)
                bindableArrayAdapter.selectItem(-1);
        }

        /**
         * ts is a millisecond timestamp written as a decimal string; Long.valueOf throws
         * NumberFormatException for anything else.
         */
        public void setDayTs(String ts) {
            // Kept in the arguments as well, which outlive a re-creation by the system.
            if (getArguments() == null) {
                setArguments(new Bundle());
            }
            getArguments().putString("dayTs", ts);
            dayTs = Long.valueOf(ts);
            // The day's end is worked out in the device's default time zone; example: a ts at
            // 10:30:00.500 local time gives dayTs as that instant in whole seconds and endTs as
            // 23:59:59 of the same local day, the .500 kept by the calendar being dropped by the
            // division by 1000.
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(dayTs);
            c.set(Calendar.HOUR_OF_DAY, 23);
            c.set(Calendar.MINUTE, 59);
            c.set(Calendar.SECOND, 59);
            // Range bounds are kept in seconds
            endTs = c.getTimeInMillis()/1000;
            // Divided only after the calendar has used the millisecond value; dividing first would
            // make setTimeInMillis read seconds as milliseconds.
            dayTs /= 1000;
            refreshRealmResult();
        }

        /**
         * The day is set before the fragment is attached, so setDayTs creates the arguments Bundle
         * here.
         */
        public static ItemListFragment createWithDay(String ts) {
            ItemListFragment fg = new ItemListFragment();
            fg.setDayTs(ts);
            return fg;
        }
    }
}

/*
 * Lists the four show days as a picker: a ListView built in code shows one row per Statics day
 * timestamp with its localized label, and a click passes the row position to ShowsActivity to open
 * that day. Creating the view also starts a ShowRealmList fetch. The rows follow the same day
 * order as the pages in CalendarDayItemListFragment, so position i names the same day in both.
 */
package com.norvevio.industrie.view.shows;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.norvevio.android.wazapplib.bindable.BindableArrayAdapter;
import com.norvevio.industrie.R;
import com.norvevio.industrie.network.realmNetworkRequest.ShowRealmList;
import com.norvevio.industrie.tools.Statics;

import java.util.ArrayList;

public class CalendarDayListFragment extends Fragment {
    private ListView listView;

    private ArrayList<CalendarDayItem> items;
    private BindableArrayAdapter<CalendarDayItem> bindableArrayAdapter;
    private ShowRealmList showRealmList;


    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        listView = new ListView(inflater.getContext());
        listView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return listView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadDays();
        bindableArrayAdapter = new BindableArrayAdapter<>(view.getContext(), R.layout.calendar_day_list_item, items);
        showRealmList = new ShowRealmList();
        showRealmList.fetch();
        listView.setAdapter(bindableArrayAdapter);
        listView.setOnItemClickListener(onListItemClick);
    }

    private final AdapterView.OnItemClickListener onListItemClick = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            // The host must be a ShowsActivity or the cast throws ClassCastException; the null
            // check covers clicks arriving after the fragment is detached.
            if (getActivity() != null) {
                ((ShowsActivity)getActivity()).showCalendarDayItemListFragment(i);
            }
        }
    };

    /**
     * Reuses the list when it exists: a second view creation clears it first, so it holds four
     * days, not eight; getString needs the fragment attached, which holds during onViewCreated.
     */
    private void loadDays() {
        if (items == null) {
            items = new ArrayList<>();
        } else {
            items.clear();
        }
        items.add(new CalendarDayItem(Statics.ts_day1, getString(R.string.day1)));
        items.add(new CalendarDayItem(Statics.ts_day2, getString(R.string.day2)));
        items.add(new CalendarDayItem(Statics.ts_day3, getString(R.string.day3)));
        items.add(new CalendarDayItem(Statics.ts_day4, getString(R.string.day4)));
    }


    /**
     * Pairs a day's timestamp string with its label; the timestamps are the same ones the day
     * pages filter on.
     */
    public class CalendarDayItem {
        public String timestamp;
        public String dayString;

        public CalendarDayItem(String timestamp, String date) {
            this.timestamp = timestamp;
            this.dayString = date;
        }
    }

}

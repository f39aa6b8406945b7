package com.norvevio.industrie.view.shows;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Lists the shows of the day given to setDayTs. Tapping one asks the host ShowsActivity to open
 * its details.
 */
public class ShowListFragment extends CalendarDayItemListFragment.ItemListFragment {

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        listView.setOnItemClickListener((adapterView, itemView, position, id) -> {
            if (getActivity() != null) {
                ((ShowsActivity) getActivity()).showShowDetailsFragment(listItems.get(position));
            }
        });
    }
}

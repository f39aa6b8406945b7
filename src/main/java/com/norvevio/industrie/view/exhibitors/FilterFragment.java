/*
 * Shows the exhibitor search filters (show, country, nomenclature and sector), each with a chip
 * that displays the current choice and a delete button. Tapping a filter row puts a new search
 * fragment into the fragment holder and hands it the shared SearchHandler. The handler's setters,
 * called with a choice or with null, store it, close the picker area and update the matching chip.
 * Nomenclature and sector rows are shown only once a show is chosen, and clearing the show clears
 * them too. The handler is a field of the fragment, so its choices outlive a rebuilt view and are
 * redrawn in onViewCreated.
 */
package com.norvevio.industrie.view.exhibitors;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norvevio.industrie.R;
import com.norvevio.industrie.model.Country;
import com.norvevio.industrie.model.Nomenclature;
import com.norvevio.industrie.model.Salon;
import com.norvevio.industrie.model.Secteur;

public class FilterFragment extends Fragment {

    private static int staticInt = 0;
    @BindView(R.id.progress)
    ProgressBar progressBar;
    @BindView(R.id.forloader)
    RelativeLayout forloader;

    @BindView(R.id.exhibitor_search_show)
    View showLayout;
    @BindView(R.id.exhibitor_search_country)
    View countryLayout;
    @BindView(R.id.exhibitor_search_nomenclature)
    View nomenclatureLayout;
    @BindView(R.id.exhibitor_search_sector)
    View sectorLayout;

    @BindView(R.id.exhibitor_selected_show_layout)
    View showSelectedLayout;
    @BindView(R.id.exhibitor_selected_country_layout)
    View countrySelectedLayout;
    @BindView(R.id.exhibitor_selected_nomenclature_layout)
    View nomenclatureSelectedLayout;
    @BindView(R.id.exhibitor_selected_sector_layout)
    View sectorSelectedLayout;

    @BindView(R.id.show_delete)
    View showDelete;
    @BindView(R.id.country_delete)
    View countryDelete;
    @BindView(R.id.nomenclature_delete)
    View nomenclatureDelete;
    @BindView(R.id.sector_delete)
    View sectorDelete;

    /**
     * Area that holds the active picker: every row tap makes it visible, and every handler setter
     * hides it again.
     */
    @BindView(R.id.fragment_layout)
    View fragmentLayout;

    @BindView(R.id.show_text)
    TextView showText;
    @BindView(R.id.country_text)
    TextView countryText;
    @BindView(R.id.nomenclature_text)
    TextView nomenclatureText;
    @BindView(R.id.sector_text)
    TextView sectorText;

    @BindView(R.id.fragment_holder)
    View fragmentHolder;

    /**
     * Wrappers for the sector and nomenclature rows, visible only while a show is selected.
     */
    @BindView(R.id.exhibitor_search_sector_layaout)
    View searchSectorLayout;
    @BindView(R.id.exhibitor_search_nomenclature_layaout)
    View searchNomenclatureLayout;

    private ExhibitorSearchTechno exhibitorSearchTechno;
    private ExhibitorSearchCountry exhibitorSearchCountry;
    private ExhibitorSearchNomenclature exhibitorSearchNomenclature;
    private ExhibitorSearchSector exhibitorSearchSector;
    /**
     * Created on the first onViewCreated and kept from then on, so getSearchHandler returns null
     * until the view has been created once.
     */
    private SearchHandler searchHandler;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.exhibitors_filter_fragment, container, false);
    }

    public SearchHandler getSearchHandler() {
        return searchHandler;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come first: both the code below and the handler's setters write to these
        // view fields.
        ButterKnife.bind(this, view);
        // Creating the handler only once keeps earlier choices when the view is rebuilt for the
        // same fragment instance.
        if (searchHandler == null) {
            searchHandler = new SearchHandler();
        }
        // Redraws each chip straight from the handler's stored choices; a null choice leaves that
        // chip as the layout declares it.
        if (searchHandler.getShow() != null) {
            showText.setText(searchHandler.getShow().getNom());
            showSelectedLayout.setVisibility(View.VISIBLE);
        }
        if (searchHandler.getPays() != null) {
            countryText.setText(searchHandler.getPays().getName());
            countrySelectedLayout.setVisibility(View.VISIBLE);
        }
        if (searchHandler.getNomenclature() != null) {
            nomenclatureText.setText(searchHandler.getNomenclature().getNom());
            nomenclatureSelectedLayout.setVisibility(View.VISIBLE);
        }
        if (searchHandler.getSector() != null) {
            sectorText.setText(searchHandler.getSector().getNom());
            sectorSelectedLayout.setVisibility(View.VISIBLE);
        }

        // The dependent rows come back only when a show survived from before.
        if (searchHandler.getShow() != null) {
            displaySectorAndNomenclature();
        }

        // Each tap builds a fresh picker, and replace drops whatever the holder showed before.
        showLayout.setOnClickListener(v -> {

            exhibitorSearchTechno = new ExhibitorSearchTechno();
            FragmentTransaction ft = getFragmentManager().beginTransaction();
            ft.replace(R.id.fragment_holder, exhibitorSearchTechno);
            ft.commit();

            // commit only schedules the transaction, so the handler is assigned before the new
            // fragment's views are built.
            exhibitorSearchTechno.setSearchHandler(searchHandler);
            fragmentLayout.setVisibility(View.VISIBLE);
        });
        countryLayout.setOnClickListener(v -> {
            exhibitorSearchCountry = new ExhibitorSearchCountry();
            FragmentTransaction ft = getFragmentManager().beginTransaction();
            ft.replace(R.id.fragment_holder, exhibitorSearchCountry);
            ft.commit();

            exhibitorSearchCountry.setSearchHandler(searchHandler);
            fragmentLayout.setVisibility(View.VISIBLE);
        });

        nomenclatureLayout.setOnClickListener(v -> {
            exhibitorSearchNomenclature = new ExhibitorSearchNomenclature();
            // Reads the selected show's id, so this row expects a show to be chosen first, which
            // is also when its wrapper becomes visible.
            exhibitorSearchNomenclature.setShow(searchHandler.getShow().getId());
            FragmentTransaction ft = getFragmentManager().beginTransaction();
            ft.replace(R.id.fragment_holder, exhibitorSearchNomenclature);
            ft.commit();

            exhibitorSearchNomenclature.setSearchHandler(searchHandler);
            fragmentLayout.setVisibility(View.VISIBLE);
        });
        sectorLayout.setOnClickListener(v -> {
            exhibitorSearchSector = new ExhibitorSearchSector();
            exhibitorSearchSector.setShow(searchHandler.getShow().getId());
            FragmentTransaction ft = getFragmentManager().beginTransaction();
            ft.replace(R.id.fragment_holder, exhibitorSearchSector);
            ft.commit();

            exhibitorSearchSector.setSearchHandler(searchHandler);
            fragmentLayout.setVisibility(View.VISIBLE);
        });


    }

    /**
     * Clearing the show goes through its setter, which hides the dependent rows and clears
     * nomenclature and sector along with it.
     */
    @OnClick(R.id.show_delete)
    public void onExhibitionDeleteClick() {
        searchHandler.setShow(null);
        hideSectorAndNomenclature();
    }

    public void showLoader() {
        forloader.setVisibility(View.VISIBLE);
    }

    /**
     * INVISIBLE keeps the overlay's space in the layout, unlike GONE.
     */
    public void hideLoader() {
        forloader.setVisibility(View.INVISIBLE);
    }

    /**
     * Goes through the setter so the chip hides and the picker area closes as well.
     */
    @OnClick(R.id.country_delete)
    public void onCountryDeleteClick() {
        searchHandler.setCountry(null);
    }

    @OnClick(R.id.nomenclature_delete)
    public void onNomenclatureDeleteClick() {
        searchHandler.setNomenclature(null);
    }

    @OnClick(R.id.sector_delete)
    public void onSectorDeleteClick() {
        searchHandler.setSector(null);
    }

    private void displaySectorAndNomenclature() {
        searchNomenclatureLayout.setVisibility(View.VISIBLE);
        searchSectorLayout.setVisibility(View.VISIBLE);
    }

    // Hides the sector and nomenclature filters and clears their selections
    private void hideSectorAndNomenclature() {
        searchSectorLayout.setVisibility(View.GONE);
        searchNomenclatureLayout.setVisibility(View.GONE);

        // Clears through the delete handlers, so each of the two chips is hidden by its setter
        // too.
        onNomenclatureDeleteClick();
        onSectorDeleteClick();
    }

    public static int getStaticInt() {
        return staticInt;
    }

    /**
     * Inner, not static, so its setters write straight into this fragment's views; they need the
     * views to be bound when called.
     */
    public class SearchHandler {

        private Salon show;
        private Country pays;
        private Nomenclature nomenclatureType;
        private Secteur sector;

        @Override
        public String toString() {
            return "SearchHandler{" +
                    "show=" + show +
                    ", pays=" + pays +
                    ", nomenclatureType=" + nomenclatureType +
                    ", sector=" + sector +
                    '}';
        }

        /**
         * Example: setShow with a show named X sets the text to X, shows the chip and reveals both
         * dependent rows; setShow(null) empties the text, hides the rows, clears nomenclature and
         * sector, then hides the chip.
         */
        void setShow(Salon show) {
            this.show = show;
            fragmentLayout.setVisibility(View.GONE);
            if (show != null) {
                showText.setText(show.getNom());
                showSelectedLayout.setVisibility(View.VISIBLE);
                displaySectorAndNomenclature();
            } else {
                showText.setText("");
                hideSectorAndNomenclature();
                showSelectedLayout.setVisibility(View.GONE);
            }
        }

        /**
         * Stored in pays, which is read back through getPays; a null country hides the chip but
         * leaves its old text in place.
         */
        void setCountry(Country country) {
            this.pays = country;
            fragmentLayout.setVisibility(View.GONE);
            if (country != null) {
                countryText.setText(country.getName());
                countrySelectedLayout.setVisibility(View.VISIBLE);
            } else {
                countrySelectedLayout.setVisibility(View.GONE);
            }
        }

        void setNomenclature(Nomenclature nomenclature) {
            this.nomenclatureType = nomenclature;
            fragmentLayout.setVisibility(View.GONE);
            if (nomenclature != null) {
                nomenclatureText.setText(nomenclature.getNom());
                nomenclatureSelectedLayout.setVisibility(View.VISIBLE);
            } else {
                nomenclatureSelectedLayout.setVisibility(View.GONE);
            }
        }

        void setSector(Secteur sector) {
            this.sector = sector;
            fragmentLayout.setVisibility(View.GONE);

            if (sector != null) {
                sectorText.setText(sector.getNom());
                sectorSelectedLayout.setVisibility(View.VISIBLE);
            } else {
                sectorSelectedLayout.setVisibility(View.GONE);
            }
        }

        public Salon getShow() {
            return show;
        }

        public Country getPays() {
            return pays;
        }

        public Nomenclature getNomenclature() {
            return nomenclatureType;
        }

        public Secteur getSector() {
            return sector;
        }
    }

}

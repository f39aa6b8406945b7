/*
 * Shows which of six parcours apply to one exhibitor, as a child of a parent fragment.
 * onCreateView inflates the layout, and onViewCreated binds the six LinearLayouts through
 * ButterKnife and disables them all. setExhibitor then re-enables the entries whose ids appear in
 * the exhibitor's parcours and shows the fragment, or hides it when there are none. setExhibitor
 * touches the bound views when the list is non-empty, so it needs onViewCreated to have run first.
 */
package com.norvevio.industrie.view.exhibitors;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvevio.industrie.R;
import com.norvevio.industrie.model.ExhibitorDetail;
import com.norvevio.industrie.model.Parcours;

public class ParcoursFragment extends Fragment{

    private ExhibitorDetail exhibitor;

    @BindView(R.id.exhibitor_infos_parcours_trophee)
    LinearLayout trophee;
    @BindView(R.id.exhibitor_infos_parcours_machine)
    LinearLayout machine;
    @BindView(R.id.exhibitor_infos_parcours_fly)
    LinearLayout fly;
    @BindView(R.id.exhibitor_infos_parcours_car)
    LinearLayout car;
    @BindView(R.id.exhibitor_infos_parcours_energy)
    LinearLayout energy;
    @BindView(R.id.exhibitor_infos_parcours_medical_kit)
    LinearLayout medical;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.parcours_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // Every entry starts disabled, so only the parcours applied later by setExhibitor end up
        // enabled.
        disableAll();
    }

    private void disableAll() {
        trophee.setEnabled(false);
        machine.setEnabled(false);
        fly.setEnabled(false);
        car.setEnabled(false);
        energy.setEnabled(false);
        medical.setEnabled(false);
    }

    public void setExhibitor(ExhibitorDetail exhibitor) {
        this.exhibitor = exhibitor;
        // A null or empty parcours list hides the fragment. Showing or hiding goes through the
        // parent's child fragment manager and is skipped when there is no parent.
        // commitAllowingStateLoss lets the transaction commit even after the state has been saved.
        if (exhibitor.getParcours() != null && exhibitor.getParcours().size() > 0) {
            // Resetting first keeps entries from a previously set exhibitor from staying enabled.
            disableAll();
            loadParcours();
            if (getParentFragment() != null)
                getParentFragment().getChildFragmentManager().beginTransaction().show(this).commitAllowingStateLoss();
        } else {
            if (getParentFragment() != null)
                getParentFragment().getChildFragmentManager().beginTransaction().hide(this).commitAllowingStateLoss();
        }
    }

    private void loadParcours() {
        if (exhibitor != null)
            for (Parcours p : exhibitor.getParcours()){
                // Parcours ids with ids "1" and "6" enable car and trophee and leave the other
                // four disabled. Ids outside "1" to "6" are ignored.
                switch (p.getId_parcours()) {
                    case "1":
                        car.setEnabled(true);
                        break;
                    case "2":
                        energy.setEnabled(true);
                        break;
                    case "3":
                        medical.setEnabled(true);
                        break;
                    case "4":
                        fly.setEnabled(true);
                        break;
                    case "5":
                        machine.setEnabled(true);
                        break;
                    case "6":
                        trophee.setEnabled(true);
                        break;
                    default:
                        break;
                }
            }
    }
}

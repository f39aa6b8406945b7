package com.norvevio.android.wazapplib.base;

import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;

import com.norvevio.android.wazapplib.R;

import java.util.Stack;

/**
 * Base Activity that shows StepFragments one after another. The View controlled by this Activity is
 * made of a static View containing a fragment container defined by #getHolderId.
 * It replaces the content of its fragment container when startNextstepTransaction is called with the
 * given StepFragment.
 *
 * The BackButton is linked to the current content of the fragment container. If the current step is
 * the last one left, the Activity is killed by a call to finish(). The current StepFragment can consume
 * the back press by returning true from its onBackPressed call.
 */

public abstract class StepFragmentActivity extends FragmentActivity {

    private StepFragment currentFragment;
    private final Stack<StepFragment> fgStack = new Stack<>();

    /**
     * Called to switch to the given StepFragment in the fragment container specified by getHolderId()
     * @param fg            the StepFragment to show
     * @param addToStack    whether the transaction is added to the fragment back stack
     * @param animation     whether the slide animations are used
     */
    protected void startNextstepTransaction(StepFragment fg, boolean addToStack, boolean animation) {
        // Set before the transaction so that a back press arriving before the commit runs is
        // already routed to the new step.
        currentFragment = fg;

        FragmentTransaction tr = getSupportFragmentManager().beginTransaction();
        if (animation)
            tr.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right);
        tr.replace(getHolderId(), fg);

        if (addToStack) {
            tr.addToBackStack(null);
        } else if (!fgStack.isEmpty()) {
            fgStack.pop();
        }
        tr.commit();
        // Every shown step is pushed here; one shown without addToStack takes the place of the
        // step it replaced, as on the fragment back stack. onBackPressed pops this stack to pick
        // the next current step.
        fgStack.add(fg);
    }

    @Override
    public void onBackPressed() {
        // The current step gets the press first; if it returns true nothing is popped. A null
        // current step falls straight through.
        if (currentFragment == null || !currentFragment.onBackPressed()) {
            // With two or more steps, drop the top one, make the one below current, then let the
            // framework pop its fragment back stack. With one step or none left, the Activity
            // finishes.
            if (fgStack.size() > 1) {
                fgStack.pop();
                currentFragment = fgStack.peek();
                super.onBackPressed();
            } else {
                finish();
            }
        }
    }

    /**
     * Provide the fragment container Id for this Activity
     * @return the fragment container Id
     */
    public abstract int getHolderId();
}

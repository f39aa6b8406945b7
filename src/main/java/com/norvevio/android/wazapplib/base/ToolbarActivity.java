package com.norvevio.android.wazapplib.base;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;

/**
 * This class represent the Base Activity class for a Toolbar-ed content.
 * It automatically set the content view with the given resource and setup the
 * toolbar using the protected class method getToolbarView.
 */
public abstract class ToolbarActivity extends BaseActivity {

    /**
     *
     * @return the resource for the View of this activity
     */
    public abstract int getViewResource();

    /**
     * Toolbar View member set in onCreate, after setContentView(getViewResource())
     */
    protected Toolbar toolbar;


    @Override
    public void onCreate(Bundle save) {
        super.onCreate(save);
        // Must run before getToolbarView so the Toolbar can be looked up in the inflated layout.
        setContentView(getViewResource());

        toolbar = getToolbarView();
        // A subclass whose layout has no Toolbar may return null; no support action bar is set
        // then.
        if (toolbar != null){
            // Logo and title are cleared before the toolbar becomes the action bar, so it shows
            // neither unless a subclass sets them later.
            toolbar.setLogo(null);
            toolbar.setTitle(null);
            setSupportActionBar(toolbar);
            getSupportActionBar().setTitle(null);}
    }

    /**
     * Accessor to the Toolbar View
     * @return the Toolbar View
     */
    protected Toolbar getToolbar (){
        return toolbar;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * This method return the Toolbar instance in the View hierarchy
     *
     * @return the Toolbar corresponding
     */
    protected abstract Toolbar getToolbarView();
}

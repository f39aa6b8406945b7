/*
 * Shows the animations screen: it titles and colours the toolbar and, when started with a
 * non-empty "id" extra that matches an Animation stored in the default Realm, opens that animation
 * straight away in WebViewActivity. The nested list fragment fills a list without dividers from
 * the service's animations call, stored in the same Realm the activity searches by id. Tapping a
 * row opens it the same way and records an analytics action. The screen name is sent once per
 * creation and set again on every resume.
 */
package com.norvevio.industrie.view.animation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.norvevio.android.wazapplib.base.BindableRealmListViewFragment;
import com.norvevio.android.wazapplib.base.baseAdapter.BaseViewHolder;
import com.norvevio.android.wazapplib.network.RealmNetworkList;
import com.norvevio.industrie.R;
import com.norvevio.industrie.base.BaseApplication;
import com.norvevio.industrie.base.BaseToolbarActivity;
import com.norvevio.industrie.google.Analytics;
import com.norvevio.industrie.model.Animation;
import com.norvevio.industrie.tools.Tools;
import com.norvevio.industrie.view.custom.WebViewActivity;

public class AnimationActivity extends BaseToolbarActivity {

    @Override
    public int getViewResource() {
        return R.layout.animation_activity;
    }

    @Override
    protected Toolbar getToolbarView() {
        return (Toolbar) findViewById(R.id.toolbar);
    }

    @Override
    public void onCreate(Bundle save) {
        super.onCreate(save);
        getToolbar().setTitle(R.string.animations);
        // ContextCompat.getColor resolves the colour resource for this context, so the title tint
        // follows the app's colorPrimaryDark.
        getToolbar().setTitleTextColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
        // Assigned only inside the condition below, which guards against getString on null extras.
        String value;

        // The assignment inside the condition reads "id" only once extras exist. A missing or
        // empty id, or one with no stored animation yet, skips the direct launch and just shows
        // the list.
        if (getIntent().getExtras() != null
                && (value = getIntent().getExtras().getString("id")) != null
                && !"".equals(value)) {
            // Matches the idAnimation field by string equality; findFirst gives null when nothing
            // has been stored under that id yet.
            Animation animation = BaseApplication.getDefaultRealm().where(Animation.class).equalTo("idAnimation", value).findFirst();
            if (animation != null) {
                launchAnimationWebView(animation);
            }
        }

        // Sent once for each onCreate, so a recreated activity reports the screen again; onResume
        // only sets the name.
        BaseApplication.getAnalyticsInstance().sendScreenName(Analytics.Screen.Animations);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, including after the web view opened from here is
        // closed.
        BaseApplication.getAnalyticsInstance().setScreenName(Analytics.Screen.Animations);
    }

    /**
     * Passes the animation's url and title as extras and always allows zoom; onListItemClick
     * builds the same intent from the fragment's context.
     */
    private void launchAnimationWebView(Animation animation) {
        startActivity(new Intent(this, WebViewActivity.class)
                .putExtra(WebViewActivity.EXTRA_URL, animation.getUrl())
                .putExtra(WebViewActivity.TITLE, animation.getTitre())
                .putExtra(WebViewActivity.ALLOW_ZOOM, true));
    }

    static class AnimationViewHolder implements BaseViewHolder<Animation> {

        @Override
        public void renderView(Context ctx, View view, Animation item) {

        }
    }

    /**
     * Static nested fragment, so it holds no reference to an AnimationActivity instance and
     * reaches shared state only through BaseApplication.
     */
    public static final class AnimationListFragment extends BindableRealmListViewFragment<Animation> {

        @Override
        protected AdapterView<? super ListAdapter> createListView(ViewGroup container) {
            // The cast assumes the base class builds a ListView; a zero divider height removes the
            // gap between rows.
            ListView v = (ListView) super.createListView(container);
            v.setDividerHeight(0);
            return v;
        }

        @Override
        protected RealmNetworkList.Builder<Animation> createBuilder(RealmNetworkList.Builder<Animation> builder) {
            // The service call, the Animation creator, the default Realm and Animation as the
            // result class all go into the builder, so downloaded items end up where
            // AnimationActivity.onCreate looks them up by id.
            return builder.call(Tools.getServiceWazadata().getAnimations())
                    .creator(new Animation.AnimationCreator())
                    .realm(BaseApplication.getDefaultRealm())
                    .resClass(Animation.class);
        }

        @Override
        protected BaseViewHolder<Animation> onCreateViewHolder(int position) {
            // A new holder is made for each position requested.
            return new AnimationViewHolder();
        }

        @Override
        protected int getItemResource() {
            return R.layout.animation_list_item;
        }

        @Override
        protected void onListItemClick(int position, Animation data) {
            // Uses the base fragment's context field rather than the activity, since this static
            // class cannot call the activity's private launcher without an instance.
            startActivity(new Intent(context, WebViewActivity.class)
                    .putExtra(WebViewActivity.EXTRA_URL, data.getUrl())
                    .putExtra(WebViewActivity.TITLE, data.getTitre())
                    .putExtra(WebViewActivity.ALLOW_ZOOM, true));

            // The event is logged after startActivity, with the animation title as its label.
            BaseApplication.getAnalyticsInstance().sendAction(Analytics.Category.View, Analytics.Action.View, data.getTitre());
        }
    }
}

/*
 * Connects a NewsMinimalFragment to its view: the constructor assigns listView and attaches
 * debounced click handlers for the see-more and tweet buttons, keeping each button in a field.
 * unbind clears listView, removes both listeners and drops the stored views, then clears target so
 * a second call throws.
 */
package com.norvevio.industrie.view.news;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.norvevio.industrie.R;

public class NewsMinimalFragment_ViewBinding<T extends NewsMinimalFragment> implements Unbinder {
  protected T target;

  private View view2131624177;

  private View view2131624175;

  public NewsMinimalFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.listView = finder.findRequiredViewAsType(source, R.id.news_minimal_listView, "field 'listView'", ListView.class);
    view = finder.findRequiredView(source, R.id.news_minimal_see_more, "method 'onSeeMoreClick'");
    view2131624177 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSeeMoreClick();
      }
    });
    view = finder.findRequiredView(source, R.id.news_minimal_tweet, "method 'onTweetClick'");
    view2131624175 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTweetClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listView = null;

    // Detaching the listeners breaks each view's reference to target, so the views no longer hold
    // the fragment after unbind.
    view2131624177.setOnClickListener(null);
    view2131624177 = null;
    view2131624175.setOnClickListener(null);
    view2131624175 = null;

    this.target = null;
  }
}

package com.norvevio.industrie.base;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Butter Knife entry point for IndustrieDrawerActivity: binds the drawer's views and entries.
 */
public final class IndustrieDrawerActivity_ViewBinder implements ViewBinder<IndustrieDrawerActivity> {
  @Override
  public Unbinder bind(Finder finder, IndustrieDrawerActivity target, Object source) {
    return new IndustrieDrawerActivity_ViewBinding<>(target, finder, source);
  }
}

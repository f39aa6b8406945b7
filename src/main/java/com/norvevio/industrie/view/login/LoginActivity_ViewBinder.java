/*
 * Gives ButterKnife a factory for LoginActivity: each bind call wraps the target in a new
 * LoginActivity_ViewBinding, which does the actual view lookup and listener wiring.
 */
package com.norvevio.industrie.view.login;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LoginActivity_ViewBinder
    implements ViewBinder<LoginActivity> {
  @Override
  public Unbinder bind(Finder finder, LoginActivity target, Object source) {
    return new LoginActivity_ViewBinding<>(target, finder, source);
  }
}

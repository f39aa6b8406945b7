package com.norvevio.android.wazapplib.bindable;

/**
 * A view that shows a value of the object it is bound to.
 */
public interface Bindable {
    void bindOn(Object target);
}

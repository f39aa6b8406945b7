/*
 * A CheckBox that, on bindOn, resolves its bindChecked XML attribute against the target through a
 * lazily created ObjectBinder and sets the checked state from the result. Built from code alone,
 * binding stays null and bindOn does nothing.
 */
package com.norvevio.android.wazapplib.bindable;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.CheckBox;

import com.norvevio.android.wazapplib.R;

public class BindableCheckbox extends CheckBox implements Bindable {
	private ObjectBinder binder;
	private String binding;
	
	public BindableCheckbox(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.Bindable);
		binding = a.getString(R.styleable.Bindable_bindChecked);
		a.recycle();
	}
	
	public BindableCheckbox(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.Bindable);
		binding = a.getString(R.styleable.Bindable_bindChecked);
		a.recycle();
	}
	
	public BindableCheckbox(Context context) {
		super(context);
	}

	@Override
	public void bindOn(Object target) {
		if(binding != null) {
			if(binder == null) 
				binder = new ObjectBinder(getContext());
			// autoBind must return a Boolean here; a null result fails when unboxed for
			// setChecked.
			Boolean checked = (Boolean) binder.autoBind(target, binding, this);

            setChecked(checked);
		}
	}
}

/*
 * A text view that shows one value read from a bound object: bindOn resolves the bindAttr path on
 * the target through a lazily created ObjectBinder, sets the text, then adjusts visibility by the
 * bindHideIfEmpty attribute. The path and the hide mode come from XML attributes in the two
 * attribute-taking constructors.
 */
package com.norvevio.android.wazapplib.bindable;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.View;

import com.norvevio.android.wazapplib.R;
import com.norvevio.android.wazapplib.view.customFont.CustomFontTextView;

public class BindableTextView extends CustomFontTextView implements Bindable {
    private String binding;
    /**
     * Any value but 1 or 2 (default 0) leaves visibility alone when the value is empty; 1 makes
     * the view INVISIBLE and 2 makes it GONE.
     */
    private int hideIfEmpty;
    private ObjectBinder binder;

    /**
     * Built from code, binding stays null and bindOn does nothing.
     */
    public BindableTextView(Context context) {
        super(context);
    }

    public BindableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.Bindable);
        binding = a.getString(R.styleable.Bindable_bindAttr);
        hideIfEmpty = a.getInt(R.styleable.Bindable_bindHideIfEmpty, 0);
        a.recycle();
    }

    public BindableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.Bindable);
        binding = a.getString(R.styleable.Bindable_bindAttr);
        hideIfEmpty = a.getInt(R.styleable.Bindable_bindHideIfEmpty, 0);
        a.recycle();
    }


    @Override
    public void bindOn(Object target) {
        boolean isEmpty = false;
        if(binding != null) {
            if(binder == null) {
                binder = new ObjectBinder(getContext());
            }
            Object text;
            // A path of exactly "." binds the target itself, for example a plain String item.
            if(binding.equals(".")) {
                text = target;
            } else {
                text = binder.autoBind(target, binding, this);
            }
            if (text == null) {
                setText("");
                isEmpty = true;
            } else if(text instanceof String) {
                setText((String) text);
                isEmpty = ((String) text).isEmpty();
            } else if(text instanceof Spanned) {
                setText((Spanned) text);
                if(((Spanned) text).length() == 0) {
                    isEmpty = true;
                } else {
                    isEmpty = false;
                }
            }
            // A non-null value that is neither String nor Spanned leaves the text unchanged and
            // counts as non-empty, so the view is made VISIBLE.
            if(isEmpty)
            {
                switch (hideIfEmpty)
                {
                    case 1:
                        this.setVisibility(View.INVISIBLE);
                        break;
                    case 2:
                        this.setVisibility(View.GONE);
                        break;
                }
            }
            else
            {
                this.setVisibility(View.VISIBLE);
            }
        }
    }
}

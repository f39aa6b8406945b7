/*
 * Robolectric tests for the bindable views. Each view is built with attributes that name a model
 * property, then bindOn is given models parsed by Gson, and the test checks the text, visibility,
 * checked state or image. The tests cover hiding an empty value and showing it again, a dotted
 * path whose first member is absent, a boolean field read without a getter, and a view rebound to
 * a partner without an image that must not show the previous image.
 */
package com.norvevio.android.wazapplib.bindable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;

import backend.BackendServer;

import com.google.gson.Gson;
import com.norvevio.android.wazapplib.R;
import com.norvevio.industrie.TestSupport;
import com.norvevio.industrie.model.Exhibitor;
import com.norvevio.industrie.model.Partner;
import com.norvevio.industrie.model.Show;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BindableTextViewTest {

    @Test
    public void bindsTheModelsValueAndHidesAnEmptyOne() {
        BindableTextView view = new BindableTextView(RuntimeEnvironment.getApplication(), Robolectric.buildAttributeSet()
                .addAttribute(R.attr.bindAttr, "title")
                .addAttribute(R.attr.bindHideIfEmpty, "2")
                .build());
        Gson gson = new Gson();

        view.bindOn(gson.fromJson("{\"title\":\"Tech Presse\"}", Partner.class));
        assertEquals("Tech Presse", view.getText().toString());
        assertEquals(View.VISIBLE, view.getVisibility());

        // With bindHideIfEmpty at "2", an empty title clears the text and makes the view GONE.
        view.bindOn(gson.fromJson("{\"title\":\"\"}", Partner.class));
        assertEquals("", view.getText().toString());
        assertEquals(View.GONE, view.getVisibility());

        // Rebinding a non-empty title makes the view visible again, so the hidden state is not
        // kept.
        view.bindOn(gson.fromJson("{\"title\":\"Region Industrie\"}", Partner.class));
        assertEquals(View.VISIBLE, view.getVisibility());
    }

    @Test
    public void aDottedPathThroughAnEmptyMemberBindsAsEmpty() {
        BindableTextView view = new BindableTextView(RuntimeEnvironment.getApplication(), Robolectric.buildAttributeSet()
                .addAttribute(R.attr.bindAttr, "countryObj.name")
                .addAttribute(R.attr.bindHideIfEmpty, "2")
                .build());
        Gson gson = new Gson();

        view.bindOn(gson.fromJson("{\"country\":{\"name\":\"Allemagne\"}}", Exhibitor.class));
        assertEquals("Allemagne", view.getText().toString());

        // This JSON has no country, so the path's first step is empty. The binding yields an empty
        // text and hides the view instead of failing.
        view.bindOn(gson.fromJson("{\"company_name\":\"Bauer Robotik\"}", Exhibitor.class));
        assertEquals("", view.getText().toString());
        assertEquals(View.GONE, view.getVisibility());
    }

    @Test
    public void aBooleanFieldWithoutGetterBindsItsValue() {
        BindableCheckbox box = new BindableCheckbox(RuntimeEnvironment.getApplication(), Robolectric.buildAttributeSet()
                .addAttribute(R.attr.bindChecked, "encoded")
                .build());

        box.bindOn(new Gson().fromJson("{\"encoded\":true}", Show.class));
        assertTrue(box.isChecked());
    }

    @Test
    public void aViewReboundToAnItemWithoutImageDoesNotGetThePreviousOne() {
        Partner withImage = new Gson().fromJson("{\"image\":\"" + BackendServer.url() + "img/recycled.png\"}", Partner.class);
        BindableImageView view = new BindableImageView(RuntimeEnvironment.getApplication(), Robolectric.buildAttributeSet()
                .addAttribute(R.attr.bindAttr, "image")
                .build());
        view.bindOn(withImage);
        view.bindOn(new Partner());

        // Waiting until a second view shows the same image gives any load still pending from the
        // first bind time to finish. The null check therefore cannot pass just because loading was
        // slow.
        BindableImageView other = new BindableImageView(RuntimeEnvironment.getApplication(), Robolectric.buildAttributeSet()
                .addAttribute(R.attr.bindAttr, "image")
                .build());
        other.bindOn(withImage);
        TestSupport.waitForImage("the image in another view", other);
        assertNull(view.getDrawable());
    }
}

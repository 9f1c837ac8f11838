/*
 * Robolectric test that starts the About screen and checks that the first view of its content
 * frame shows the about_text string resource.
 */
package com.developer.nafis_pc.pricememorizer;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutTest {

    @Test
    public void showsWhatTheAppDoes() {
        About about = Robolectric.setupActivity(About.class);
        // Child 0 of the content frame is the root of the layout the screen sets, cast to
        // TextView, so a different root type fails the cast.
        ViewGroup content = (ViewGroup) about.findViewById(android.R.id.content);
        assertEquals(about.getString(R.string.about_text), ((TextView) content.getChildAt(0)).getText().toString());
    }
}

/*
 * Drives the challenges tab under Robolectric: the seeded user logs in, taps the third tab icon
 * and waits for the list. A tap on a row must start a web screen whose page address carries the
 * row's ids and the user's key.
 */
package com.quavifen.huaxin.fragmentc;

import android.content.Intent;
import android.widget.ListView;

import com.quavifen.huaxin.MainActivity;
import com.quavifen.huaxin.R;
import com.quavifen.huaxin.fragmenta.OldMain;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import dykj.web.WebCoreActivity;
import host.Screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The other version's challenges tab. */
@RunWith(RobolectricTestRunner.class)
public class ChallengeTest {

    @Test
    public void challengesAndTheirPages() throws Exception {
        MainActivity main = OldMain.asSeededUser();
        Screen.click(main.findViewById(R.id.llIco3));
        Screen.settle(main, 1500);
        assertTrue(Screen.shows(main, "新手入门闯关"));
        ListView list = main.getSupportFragmentManager().findFragmentById(R.id.FragC).getView().findViewById(R.id.mListView);
        assertEquals(10, list.getAdapter().getCount());
        // Clicks the second row (position 1). The intent it starts is read back through the
        // activity's shadow instead of being launched.
        list.performItemClick(list.getChildAt(1), 1, 1);
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(WebCoreActivity.class.getName(), page.getComponent().getClassName());
        // Only the prefix is compared; everything after k= is left unchecked.
        assertTrue(page.getStringExtra("url").startsWith("https://study.portal.example/m/PassBody.aspx?d=1&id=2&u=1001&k="));
    }
}

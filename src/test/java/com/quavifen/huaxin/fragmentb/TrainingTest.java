package com.quavifen.huaxin.fragmentb;

import android.widget.GridView;
import android.widget.TextView;

import com.quavifen.huaxin.MainActivity;
import com.quavifen.huaxin.R;
import com.quavifen.huaxin.fragmenta.OldMain;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.Screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The other version's trainings tab and a training's details (jobs.md 3.15). */
@RunWith(RobolectricTestRunner.class)
public class TrainingTest {

    @Test
    public void fourTabsOfTrainingsAndADetail() throws Exception {
        MainActivity main = OldMain.asSeededUser();
        Screen.click(main.findViewById(R.id.llIco2));
        Screen.settle(main, 1500);
        int[] tabs = {R.id.tv_all, R.id.tv_a, R.id.tv_b, R.id.tv_c}, lists = {R.id.content_view0, R.id.content_view1, R.id.content_view2, R.id.content_view3};
        int[] counts = {10, 10, 3, 2};
        for (int i = 0; i < 4; i++) {
            Screen.click(OldMain.view(main, R.id.FragB, tabs[i]));
            Screen.settle(main, 1000);
            assertEquals(counts[i], ((GridView) OldMain.view(main, R.id.FragB, lists[i])).getAdapter().getCount());
        }
        Screen.click(OldMain.view(main, R.id.FragB, R.id.tv_a));
        GridView open = OldMain.view(main, R.id.FragB, R.id.content_view1);
        open.performItemClick(open.getChildAt(5), 5, 5);
        TrainDetailActivity detail = OldMain.started(main, TrainDetailActivity.class);
        assertTrue(Screen.shows(detail, "网络优化案例研讨班"));
        assertEquals("取消报名", ((TextView) detail.findViewById(R.id.tvSign)).getText().toString());
    }
}

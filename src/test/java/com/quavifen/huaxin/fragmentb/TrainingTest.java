/*
 * Tests the trainings tab of the MainActivity-based version and the training detail screen, logged
 * in as the default seeded user. Views inside the tab are found through OldMain.view in the FragB
 * fragment, because the same ids occur in other tabs. trainings opens the tab, openForSignUp picks
 * a row from the sign-up sub-tab, and myTrainings reaches 我的培训 through the me tab. The tests cover
 * the four sub-tab lists with paging and refresh, signing up, the survey page's script bridge and
 * the context of its alerts, and cancelling a sign-up.
 */
package com.quavifen.huaxin.fragmentb;

import android.content.ContextWrapper;
import android.content.Intent;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.quavifen.huaxin.MainActivity;
import com.quavifen.huaxin.R;
import com.quavifen.huaxin.fragmenta.OldMain;
import com.quavifen.huaxin.fragmente.MyTrainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import dykj.util.PullToRefreshView;
import dykj.web.WebCoreActivity;
import host.Screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The other version's trainings tab and a training's details. */
@RunWith(RobolectricTestRunner.class)
public class TrainingTest {

    /** Logs in and opens the trainings tab. */
    private static MainActivity trainings() throws Exception {
        MainActivity main = OldMain.asSeededUser();
        // llIco2 is the trainings tab; the 1500 ms wait lets its first lists load.
        Screen.click(main.findViewById(R.id.llIco2));
        return Screen.settle(main, 1500);
    }

    /** The details of a row of the tab of trainings open for sign-up. */
    private static TrainDetailActivity openForSignUp(MainActivity main, int row) throws Exception {
        // tv_a selects the sub-tab of trainings open for sign-up.
        Screen.click(OldMain.view(main, R.id.FragB, R.id.tv_a));
        GridView open = OldMain.view(main, R.id.FragB, R.id.content_view1);
        // Uses the laid-out child at row, so row must be within the grid's visible children.
        open.performItemClick(open.getChildAt(row), row, row);
        return OldMain.started(main, TrainDetailActivity.class);
    }

    /** 我的培训, reached from the me tab, scrolled to its last row: the oldest sign-up. */
    private static MyTrainActivity myTrainings(MainActivity main) throws Exception {
        Screen.click(main.findViewById(R.id.llIco5));
        // llIco5 is the me tab; after a 1000 ms wait, ll3 opens 我的培训.
        Screen.click(Screen.settle(main, 1000).findViewById(R.id.ll3));
        MyTrainActivity mine = OldMain.started(main, MyTrainActivity.class);
        ListView list = (ListView) mine.findViewById(R.id.mListView1);
        // Selecting the last row and waiting lays it out, so a search by text can find it.
        list.setSelection(list.getCount() - 1);
        return Screen.settle(mine, 100);
    }

    @Test
    public void fourTabsOfTrainingsAndADetail() throws Exception {
        MainActivity main = trainings();
        // Parallel arrays: sub-tab i shows list i with the expected count counts[i]; for example,
        // i = 2 taps tv_b and expects 3 rows in content_view2.
        int[] tabs = {R.id.tv_all, R.id.tv_a, R.id.tv_b, R.id.tv_c}, lists = {R.id.content_view0, R.id.content_view1, R.id.content_view2, R.id.content_view3};
        int[] counts = {10, 10, 3, 2};
        for (int i = 0; i < 4; i++) {
            Screen.click(OldMain.view(main, R.id.FragB, tabs[i]));
            Screen.settle(main, 1000);
            assertEquals(counts[i], ((GridView) OldMain.view(main, R.id.FragB, lists[i])).getAdapter().getCount());
        }
        // A second page, a refresh, then the second page again: all 16 trainings are back.
        Screen.click(OldMain.view(main, R.id.FragB, R.id.tv_all));
        PullToRefreshView all = OldMain.view(main, R.id.FragB, R.id.refresh_view0);
        // The first page of all trainings has 10 rows; this adds the second page.
        OldMain.loadMore(main, all);
        // The header listener is called through reflection, as a pull-down would call it, and
        // resets the list to its first page.
        ReflectionHelpers.<PullToRefreshView.OnHeaderRefreshListener>getField(all, "mOnHeaderRefreshListener").onHeaderRefresh(all);
        Screen.settle(main, 1500);
        OldMain.loadMore(main, all);
        // The refresh leaves 10 rows, and paging again brings back the remaining 6, giving 16.
        assertEquals(16, ((GridView) OldMain.view(main, R.id.FragB, R.id.content_view0)).getAdapter().getCount());
        // Row 5 of the sign-up list is a training this user has already signed up for, so the
        // button offers 取消报名.
        TrainDetailActivity detail = openForSignUp(main, 5);
        assertTrue(Screen.shows(detail, "网络优化案例研讨班"));
        assertEquals("取消报名", ((TextView) detail.findViewById(R.id.tvSign)).getText().toString());
    }

    @Test
    public void signingUpOpensTheSurveyPage() throws Exception {
        TrainDetailActivity detail = openForSignUp(trainings(), 0);
        assertTrue(Screen.shows(detail, "云网融合技术入门"));
        // A training that is open for sign-up shows the button bar llbtn.
        assertTrue(detail.findViewById(R.id.llbtn).isShown());
        Screen.click(detail.findViewById(R.id.rl2));
        Intent survey = shadowOf(detail).getNextStartedActivity();
        assertEquals(WebCoreActivity.class.getName(), survey.getComponent().getClassName());
        // The survey URL carries the training id, the user and MainActivity.md.authkey; it must
        // match exactly.
        assertEquals("https://study.example/M/traindiaoyan.aspx?id=11&u=1001&k=" + MainActivity.md.authkey + "&t=1&d=1", survey.getStringExtra("url"));
        // the survey's pages may use the app's bridge; a page of another site it links to may not
        WebView page = Robolectric.buildActivity(WebCoreActivity.class, survey).setup().get().findViewById(R.id.webView);
        // The bridge is registered under the name APP while the survey's own site is loaded.
        assertNotNull(shadowOf(page).getJavascriptInterface("APP"));
        // Following a link to another host removes the bridge, and a link back to the survey's
        // host adds it again.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "https://other.example/page.html");
        assertNull(shadowOf(page).getJavascriptInterface("APP"));
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "https://study.example/M/traindiaoyan.aspx?id=11");
        assertNotNull(shadowOf(page).getJavascriptInterface("APP"));
        // after a second page has been opened and closed, this page's alert shows on its own screen
        Robolectric.buildActivity(WebCoreActivity.class, survey).setup().pause().stop().destroy();
        // The alert is raised by the first page's chrome client; the JsResult's listener does
        // nothing.
        shadowOf(page).getWebChromeClient().onJsAlert(page, survey.getStringExtra("url"), "提交成功", new JsResult(result -> { }));
        // The dialog's base context must be the first page's own activity, not the destroyed
        // second one.
        assertSame(page.getContext(), ((ContextWrapper) ShadowAlertDialog.getLatestAlertDialog().getContext()).getBaseContext());
    }

    @Test
    public void cancelASignUpFromMyTrainings() throws Exception {
        MainActivity main = OldMain.asSeededUser();
        MyTrainActivity mine = myTrainings(main);
        // Searches the whole window for the row with this title.
        View row = Screen.find(mine.getWindow().getDecorView(), "室内分布系统设计培训");
        ListView list = (ListView) mine.findViewById(R.id.mListView1);
        // The row's position in the list is used for both position and id in the click.
        int at = list.getPositionForView(row);
        list.performItemClick(row, at, at);
        TrainDetailActivity detail = OldMain.started(mine, TrainDetailActivity.class);
        assertEquals("取消报名", ((TextView) detail.findViewById(R.id.tvSign)).getText().toString());
        Screen.click(detail.findViewById(R.id.rl2));
        Screen.settle(detail, 1500);
        // Cancelling shows this toast once the server has answered.
        assertEquals("取消报名成功", ShadowToast.getTextOfLatestToast());
        // 我的培训 is opened again from the main frame, and the cancelled training is no longer in it.
        assertFalse(Screen.shows(myTrainings(main), "室内分布系统设计培训"));
    }
}

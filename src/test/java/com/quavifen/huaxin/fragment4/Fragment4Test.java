/*
 * Robolectric tests of the me tab's header, the team ranking inside it, and the credits and coins
 * screens. text() reads a TextView's text and is also imported by FollowsTest. The ranking list
 * shows the user's own entry as row 0, so data index i is shown at row i + 1. Tests that follow or
 * like from a row click again to put the server state back.
 */
package com.quavifen.huaxin.fragment4;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavifen.huaxin.MainFragmentActivity;
import com.quavifen.huaxin.R;
import com.quavifen.huaxin.fragment4.activity.CreditsActivity;
import com.quavifen.huaxin.fragment4.activity.FansActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.Screen;
import operation.ResultBean.RankListBean;
import open.tbs.WebCoreActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The me tab's profile summary, the team ranking and its likes, credits and coins. */
@RunWith(RobolectricTestRunner.class)
public class Fragment4Test {

    static String text(View view, int id) {
        // The id must name a TextView inside the given view, or the cast fails.
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void seeMyProfileSummary() throws Exception {
        MainFragmentActivity main = Me.tab(R.id.ll_tab4);
        View tab = main.getWindow().getDecorView();
        // The name is shown with its team in brackets.
        assertEquals("张明[中坚团]", text(tab, R.id.tv_name));
        assertTrue(text(tab, R.id.tv_xf).startsWith("累计:"));
        assertTrue(Integer.parseInt(text(tab, R.id.tv_msg_num)) > 0);
        int follows = Integer.parseInt(text(tab, R.id.tv_gz));
        // Following a fan back shows one more follow when the tab comes back on screen.
        Screen.click(main.findViewById(R.id.ll_fans));
        FansActivity fans = Me.open(FansActivity.class);
        RecyclerView rows = fans.findViewById(R.id.rv_fans);
        Me.loadMore(fans, rows);
        // Row 10 is the fan not yet followed back, reachable only after the load-more; the click
        // follows her.
        Screen.click(Me.row(rows, 10).findViewById(R.id.ll_bnt));
        Screen.settle(fans, 800);
        // onResume is called by hand on the me fragment so it reloads its counts, as when the tab
        // comes back on screen.
        Me.meTab(main).onResume();
        Screen.settle(main, 800);
        assertEquals(follows + 1, Integer.parseInt(text(tab, R.id.tv_gz)));
        // Unfollowing again puts the server back for other tests.
        Screen.click(Me.row(rows, 10).findViewById(R.id.ll_bnt));
        Screen.settle(fans, 800);
    }

    @Test
    public void seeMyTeamRanking() throws Exception {
        MainFragmentActivity main = Me.tab(R.id.ll_tab4);
        RecyclerView rows = main.findViewById(R.id.rv_my);
        assertTrue(Screen.shows(main, "我的排名    No."));
        int first = rows.getAdapter().getItemCount();
        // Loading more must add rows beyond the first page.
        assertTrue(Me.loadMore(main, rows) > first);
        // tv_nian switches the ranking to the year's total credits, and tv_ji to quarterly growth
        // over total.
        Screen.click(main.findViewById(R.id.tv_nian));
        Screen.settle(main, 800);
        assertTrue(Screen.shows(main, "总学分"));
        Screen.click(main.findViewById(R.id.tv_ji));
        Screen.settle(main, 800);
        assertTrue(Screen.shows(main, "季增长/总学分"));
    }

    @Test
    public void likeAndUnlikeARankingEntry() throws Exception {
        MainFragmentActivity main = Me.tab(R.id.ll_tab4);
        RecyclerView rows = main.findViewById(R.id.rv_my);
        // Row 1 is the first colleague under my own rank (row 0).
        View row = Me.row(rows, 1);
        int likes = Integer.parseInt(text(row, R.id.tv_attention));
        Screen.click(row.findViewById(R.id.sb_love));
        Screen.settle(main, 800);
        assertEquals(likes + 1, Integer.parseInt(text(Me.row(rows, 1), R.id.tv_attention)));
        // A second click on the same heart unlikes, so the count goes back to what it was.
        Screen.click(Me.row(rows, 1).findViewById(R.id.sb_love));
        Screen.settle(main, 800);
        assertEquals(likes, Integer.parseInt(text(Me.row(rows, 1), R.id.tv_attention)));
        // My own entry, liked from the header, comes back from the server with one more like.
        View head = Me.row(rows, 0);
        int mine = Integer.parseInt(text(head, R.id.tv_attention));
        Screen.click(head.findViewById(R.id.sb_love));
        Screen.settle(main, 800);
        assertEquals(mine + 1, Integer.parseInt(text(Me.row(rows, 0), R.id.tv_attention)));
        // Unliked on my own row in the list, the header's count goes back down as well.
        Me.loadMore(main, rows);
        List<?> ranks = ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData();
        int me = 0;
        while (((RankListBean.DataBean) ranks.get(me)).getUID() != MainFragmentActivity.user.getUID()) me++;
        // Data index me is shown at row me + 1 because of the header row; e.g. me = 3 is row 4.
        Screen.click(Me.row(rows, me + 1).findViewById(R.id.sb_love));
        Screen.settle(main, 800);
        assertEquals(mine, Integer.parseInt(text(Me.row(rows, 0), R.id.tv_attention)));
    }

    @Test
    public void seeMyCreditsAndCoinsAndTheRules() throws Exception {
        MainFragmentActivity main = Me.tab(R.id.ll_tab4);
        // tv_ckxq opens the credits screen, and ll_gold below opens the same activity for coins.
        Screen.click(main.findViewById(R.id.tv_ckxq));
        CreditsActivity credits = Me.open(CreditsActivity.class);
        assertTrue(Screen.shows(credits, "我的学分"));
        assertTrue(Screen.shows(credits, "完成课程学习"));
        RecyclerView rows = credits.findViewById(R.id.rv_credits);
        int first = rows.getAdapter().getItemCount();
        assertTrue(Me.loadMore(credits, rows) > first);
        Screen.click(credits.findViewById(R.id.ll_right));
        // The rules open in a web screen, and its URL must end with the help page for id 3.
        assertTrue(Me.started(WebCoreActivity.class).getStringExtra("inputurl").endsWith("/m/HelpBody.aspx?id=3"));
        Screen.click(main.findViewById(R.id.ll_gold));
        CreditsActivity coins = Me.open(CreditsActivity.class);
        assertTrue(Screen.shows(coins, "我的学币"));
        assertTrue(Screen.shows(coins, "每日签到"));
    }
}

/*
 * Robolectric tests of the home tab use the MainFragmentActivity returned by Login.asSeededUser.
 * It is rebuilt before each test, and Steps.forget is called right after it. Each test taps
 * something on the home screen (banner pages, list rows, the more links, the search bar, the scan
 * button or the rank panel) and then checks, through Steps.started, which activity the tap
 * launched and with which extras. Some tests check toasts, badge counts or view sizes and
 * positions instead. cover polls a list row until its real picture has loaded, and the two scan
 * helpers take the camera's place: one hands back a ready result, the other runs the scanner on a
 * picture file.
 */
package com.quavifen.huaxin.fragment1;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavifen.huaxin.MainFragmentActivity;
import com.quavifen.huaxin.R;
import com.quavifen.huaxin.fragment1.Activity.CategoryList2Activity;
import com.quavifen.huaxin.fragment1.Activity.CultivateActivity;
import com.quavifen.huaxin.fragment1.Activity.ExamActivity;
import com.quavifen.huaxin.fragment1.Activity.LearnActivity;
import com.quavifen.huaxin.fragment1.Activity.LiveActivity;
import com.quavifen.huaxin.fragment1.Activity.NewsListActivity;
import com.quavifen.huaxin.fragment1.Activity.NormDetailsActivity;
import com.quavifen.huaxin.fragment1.Activity.NormListActivity;
import com.quavifen.huaxin.fragment1.Activity.SearchResultAllActivity;
import com.quavifen.huaxin.fragment2.Activity.SearchResultActivity;
import com.quavifen.huaxin.fragment4.activity.Messages.MessageActivity;
import com.google.zxing.client.android.CaptureActivity2;


import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import host.Login;
import host.Screen;
import open.tbs.WebCoreActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home tab, reached from the login of the seeded user 13800000001 (team 中坚团). */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * The main screen produced by the login; logIn sets it again before every test.
     */
    private MainFragmentActivity main;

    @Before
    public void logIn() throws Exception {
        main = Login.asSeededUser();
        Steps.forget();
    }

    private RecyclerView list(int id) {
        return main.findViewById(id);
    }

    /** The colour of the cover picture in that row of the newest list, once it has come (the placeholder is smaller). */
    private int cover(int position) throws InterruptedException {
        // Pictures arrive after the list is shown, so the loop settles 100 ms per round for at
        // most 10 seconds, stopping as soon as the bitmap is wider than 24 px. The pixel at (24,
        // 24) exists only on such a bitmap.
        long end = System.currentTimeMillis() + 10000;
        Bitmap picture;
        do {
            Screen.settle(main, 100);
            picture = ((BitmapDrawable) ((ImageView) CourseTest.row(main, R.id.rv_index_shangxian, position).findViewById(R.id.img_pic)).getDrawable()).getBitmap();
        } while (picture.getWidth() <= 24 && System.currentTimeMillis() < end);
        return picture.getPixel(24, 24);
    }

    @Test
    public void browseHomeAndPullToRefresh() throws Exception {
        assertTrue(Screen.shows(main, "5G网络规划与优化"));
        // The sampled pixels of the first two rows must differ.
        assertNotEquals(cover(0), cover(1));  // each course its own cover picture
        ViewGroup banner = main.findViewById(R.id.recycler_banner);
        // The banner's inner RecyclerView holds six pages, the same six that openBannerItem taps
        // one by one.
        assertEquals(6, ((RecyclerView) banner.getChildAt(0)).getAdapter().getItemCount());
        assertEquals(banner.getHeight(), ((RecyclerView) banner.getChildAt(0)).getChildAt(0).getHeight());  // a picture fills the banner
        assertTrue(list(R.id.rv_index_zixun).getAdapter().getItemCount() > 0);
        assertTrue(list(R.id.rv_index_guifan).getAdapter().getItemCount() > 0);
        assertEquals("中坚团", ((TextView) main.findViewById(R.id.tv_no_info2)).getText().toString());
        TextView badge = main.findViewById(R.id.tv_msg_num);
        String fromServer = badge.getText().toString();
        // A notification-received broadcast, addressed to the app's own package, must raise the
        // message badge above the count the server gave.
        main.sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_RECEIVED").setPackage(main.getPackageName()).putExtra("cn.jpush.android.NOTIFICATION_ID", 1));
        Screen.settle(main, 100);
        assertTrue(Integer.parseInt(badge.getText().toString()) > Integer.parseInt(fromServer));
        SwipeRefreshLayout refresh = main.findViewById(R.id.srl_refresh);
        // Refreshing reloads the count from the server, so after the settle the badge is back to
        // the value read before the broadcast and the spinner has stopped.
        Steps.pullToRefresh(refresh);
        Screen.settle(main, 1500);
        assertEquals(fromServer, badge.getText().toString());
        assertTrue(!refresh.isRefreshing());
    }

    @Test
    public void openBannerItem() throws Exception {
        RecyclerView banner = (RecyclerView) ((ViewGroup) main.findViewById(R.id.recycler_banner)).getChildAt(0);
        Steps.tapRow(banner, 0);
        // Each banner page leads somewhere different: a news web page with the user in its query,
        // course 101, a training, a live screen of type 1, a web page for a PassBody id, and an
        // exam.
        assertTrue(Steps.started(WebCoreActivity.class).getStringExtra("inputurl").endsWith("/m/news.aspx?id=1&u=1001"));
        Steps.tapRow(banner, 1);
        assertEquals(101, Steps.started(LearnActivity.class).getIntExtra("KCID", 0));
        Steps.tapRow(banner, 2);
        Steps.started(CultivateActivity.class);
        Steps.tapRow(banner, 3);
        assertEquals(1, Steps.started(LiveActivity.class).getIntExtra("type", 0));
        Steps.tapRow(banner, 4);
        assertTrue(Steps.started(WebCoreActivity.class).getStringExtra("inputurl").contains("/m/PassBody.aspx?id="));
        Steps.tapRow(banner, 5);
        Steps.started(ExamActivity.class);
    }

    @Test
    public void readWebPage() throws Exception {
        Steps.tapRow((RecyclerView) ((ViewGroup) main.findViewById(R.id.recycler_banner)).getChildAt(0), 0);
        // The captured intent is replayed into a real WebCoreActivity, settled for 500 ms, so the
        // title and the URL its WebView last loaded can be read.
        WebCoreActivity page = Screen.settle(Robolectric.buildActivity(WebCoreActivity.class, Steps.started(WebCoreActivity.class)).setup().get(), 500);
        assertEquals("行业资讯", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("https://learning.example/m/news.aspx?id=1&u=1001", shadowOf((WebView) page.findViewById(R.id.tbs_content)).getLastLoadedUrl());
    }

    @Test
    public void openCategoryFromHomeButtons() throws Exception {
        // The five home buttons map in order to positions 0 to 4 of CategoryList2Activity.
        for (int i = 0; i < 5; i++) {
            Steps.tapRow(list(R.id.rv_index_anniu), i);
            assertEquals(i, Steps.started(CategoryList2Activity.class).getIntExtra("position", -1));
        }
    }

    @Test
    public void openItemFromHomeList() throws Exception {
        // The first row of each list opens its own kind of detail screen; the rows come from the
        // server, so only a positive id, or the URL prefix, is checked.
        Steps.tapRow(list(R.id.rv_index_shangxian), 0);
        assertTrue(Steps.started(LearnActivity.class).getIntExtra("KCID", 0) > 0);
        Steps.tapRow(list(R.id.rv_index_tuijian), 0);
        assertTrue(Steps.started(LearnActivity.class).getIntExtra("KCID", 0) > 0);
        Steps.tapRow(list(R.id.rv_index_peixun), 0);
        assertTrue(Steps.started(CultivateActivity.class).getIntExtra("PXID", 0) > 0);
        Steps.tapRow(list(R.id.rv_index_zixun), 0);
        assertTrue(Steps.started(WebCoreActivity.class).getStringExtra("inputurl").startsWith("https://learning.example/m/news.aspx?id="));
        Steps.tapRow(list(R.id.rv_index_zhibo), 0);
        assertTrue(Steps.started(LiveActivity.class).getIntExtra("CID", 0) > 0);
        Steps.tapRow(list(R.id.rv_index_guifan), 0);
        assertTrue(Steps.started(NormDetailsActivity.class).getIntExtra("id", 0) > 0);
    }

    @Test
    public void moreLinks() throws Exception {
        // The newest and training links reuse positions 0 and 1, as the first two home buttons do;
        // the recommended link opens search results with type 1.
        Screen.click(main.findViewById(R.id.tv_more_newest));
        assertEquals(0, Steps.started(CategoryList2Activity.class).getIntExtra("position", -1));
        Screen.click(main.findViewById(R.id.tv_more_train));
        assertEquals(1, Steps.started(CategoryList2Activity.class).getIntExtra("position", -1));
        Screen.click(main.findViewById(R.id.tv_more_news));
        Steps.started(NewsListActivity.class);
        Screen.click(main.findViewById(R.id.tv_more_recommend));
        assertEquals(1, Steps.started(SearchResultActivity.class).getIntExtra("type", 0));
        Screen.click(main.findViewById(R.id.tv_more_guifan));
        Steps.started(NormListActivity.class);
    }

    @Test
    public void searchEverythingByKeyword() throws Exception {
        // The bar shows 扫一扫, the search box wide enough for its hint, and 消息 with its badge, side by side.
        EditText box = main.findViewById(R.id.et_search);
        View scan = main.findViewById(R.id.ll_scan), search = main.findViewById(R.id.ll_search), messages = main.findViewById(R.id.rl_msg);
        // After the padding on both sides, the box's text area must be at least as wide as the
        // hint measured with the box's own paint.
        assertTrue(box.getWidth() - box.getTotalPaddingLeft() - box.getTotalPaddingRight() >= box.getPaint().measureText(box.getHint().toString()));
        // Scan, search and messages must sit left to right without overlapping, and scan must have
        // a width.
        assertTrue(scan.getWidth() > 0 && scan.getRight() <= search.getLeft() && search.getRight() <= messages.getLeft());
        assertTrue(Screen.shows(main, "消息") && messages.getRight() <= ((View) messages.getParent()).getWidth());
        // The badge must end within the messages block.
        assertTrue(main.findViewById(R.id.tv_msg_num).getRight() <= messages.getWidth());
        Screen.click(main.findViewById(R.id.img_search));
        // An empty box is refused with a toast.
        assertEquals("搜索关键字不能为空", ShadowToast.getTextOfLatestToast());
        box.setText("5G");
        // The keyboard's send action and the search icon both start the search, each passing the
        // typed text as keywords.
        box.onEditorAction(EditorInfo.IME_ACTION_SEND);
                assertEquals("5G", Steps.started(SearchResultAllActivity.class).getStringExtra("keywords"));
        box.setText("光纤");
        Screen.click(main.findViewById(R.id.img_search));
        assertEquals("光纤", Steps.started(SearchResultAllActivity.class).getStringExtra("keywords"));
    }

    @Test
    public void scanQrCodeAndOpenPage() throws Exception {
        // Camera permission is granted first so that the scan button goes on to start the scanner.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // A link to the learning site is opened with u=1001 and k=android added to its query,
        // while a link to another host is opened unchanged.
        assertEquals("https://learning.example/m/news.aspx?id=2&u=1001&k=android", scan("https://learning.example/m/news.aspx?id=2"));
        assertEquals("https://other.example/a?b=1", scan("https://other.example/a?b=1"));
        // a clean picture of a code alone, whose finder patterns a search of the whole picture misses
        assertEquals("http://learning.example/m/news.aspx?id=3", scanPicture("news-qr.png"));
    }

    /** Taps the scan button; the scanner reads the picture (a test resource) in place of a camera frame; the page opened. */
    private String scanPicture(String name) throws Exception {
        Screen.click(main.findViewById(R.id.ll_scan));
        Intent camera = Steps.started(CaptureActivity2.class);
        File picture = new File(main.getCacheDir(), name);
        // getResourceAsStream resolves the name relative to this class's package. The picture is
        // copied into the app's cache dir so it can be passed as a file Uri, and REPLACE_EXISTING
        // lets the copy overwrite a file left by an earlier run.
        Files.copy(getClass().getResourceAsStream(name), picture.toPath(), StandardCopyOption.REPLACE_EXISTING);
        // The scanner is built from a copy of the intent the app sent, with the picture set as its
        // data. Its result code and result intent are then delivered back to the main screen as if
        // it had finished.
        Activity scanner = Robolectric.buildActivity(CaptureActivity2.class, new Intent(camera).setData(Uri.fromFile(picture))).setup().get();
        shadowOf(main).receiveResult(camera, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        return Steps.started(WebCoreActivity.class).getStringExtra("inputurl");
    }

    /** Taps the scan button; the camera returns the text; the page opened. */
    private String scan(String text) {
        Screen.click(main.findViewById(R.id.ll_scan));
        Intent camera = Steps.started(CaptureActivity2.class);
        // The scanner's result is supplied directly: RESULT_OK with the text under CaptureIsbn,
        // answered against the intent the main screen actually sent.
        shadowOf(main).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("CaptureIsbn", text));
        return Steps.started(WebCoreActivity.class).getStringExtra("inputurl");
    }

    @Test
    public void openMessageCentre() throws Exception {
        Screen.click(main.findViewById(R.id.rl_msg));
        Steps.started(MessageActivity.class);
    }

    @Test
    public void rankPanelJumpsToMyTab() throws Exception {
        Screen.click(main.findViewById(R.id.ll_paihang2));
        // The tap switches tabs, so the fragment at index 3 of the manager's list becomes visible
        // and the one at index 0 hides.
        assertTrue(main.getSupportFragmentManager().getFragments().get(3).isVisible());
        assertTrue(!main.getSupportFragmentManager().getFragments().get(0).isVisible());
    }
}

/*
 * Displays a remote PDF and, when a course id is given, tracks study time while it is on screen.
 * init reads the "inputurl" extra and hands it to a RemotePDFViewPager, which downloads the file
 * and reports back through onSuccess or onFailure. Only onSuccess builds the PDFPagerAdapter and
 * puts the pager into remotePdfRoot. When the "KCID" extra is non-empty, the StudyTimeUtil is
 * started or resumed on success and in onResume, paused in onPause and closed in onDestroy. Its
 * callback sends KCID and UID through GetKeChengOP.
 */
package open.tbs;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quavifen.huaxin.MainFragmentActivity;
import com.quavifen.huaxin.Pub.BaseActivity;
import com.quavifen.huaxin.R;

import es.dmoral.toasty.Toasty;
import es.voghdev.pdfviewpager.library.PDFViewPager;
import es.voghdev.pdfviewpager.library.RemotePDFViewPager;
import es.voghdev.pdfviewpager.library.adapter.PDFPagerAdapter;
import es.voghdev.pdfviewpager.library.remote.DownloadFile;
import es.voghdev.pdfviewpager.library.util.FileUtil;

import operation.GetKeChengOP;

import tool.StudyTimeUtil;

public class PdfActivity extends BaseActivity implements DownloadFile.Listener {

    @BindView(R.id.pdfViewPager)
    PDFViewPager pdfViewPager;
    @BindView(R.id.remote_pdf_root)
    RelativeLayout remotePdfRoot;
    @BindView(R.id.webview_toolbar)
    Toolbar webviewToolbar;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_top_main)
    RelativeLayout rlTopMain;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    /**
     * Stays null until a download succeeds, so onDestroy must check it before closing.
     */
    private PDFPagerAdapter adapter;
    /**
     * Created in setDownloadListener but shown only after updateLayout adds it to remotePdfRoot.
     */
    private RemotePDFViewPager remotePDFViewPager;
    String urlStr;
    /**
     * Keeps its default 0 when no user is logged in at init time.
     */
    int UID;
    /**
     * A null or empty value turns off every timer call in this class.
     */
    String KCID;
    private GetKeChengOP KeChengOP;
    StudyTimeUtil timeUtil;

    @OnClick(R.id.ll_left)
    public void onViewClicked() {
        finish();
    }

    @Override
    public int setLayout() {
        return R.layout.activity_pdf;
    }

    @Override
    public void init() {
        tvTitle.setText("学习文件");
        urlStr = getIntent().getStringExtra("inputurl");
        // Starts the download right away, so onSuccess or onFailure can arrive at any later point.
        setDownloadListener(urlStr);
        if (MainFragmentActivity.user != null) {
            UID = MainFragmentActivity.user.getUID();
        }
        KCID = getIntent().getStringExtra("KCID");
        KeChengOP = new GetKeChengOP(this, this);
        timeUtil = new StudyTimeUtil();
    }

    @Override
    public void initBindingView(Object viewModel) {

    }

    @Override
    public void initLoadStart() {

    }

    @Override
    public void initLoadEnd() {

    }

    protected void setDownloadListener(String url) {
    // Passing this as the listener routes the download result to onSuccess, onFailure and
    // onProgressUpdate.
    remotePDFViewPager = new RemotePDFViewPager(this, url, this);
        remotePDFViewPager.setId(R.id.pdfViewPager);
    }

    @Override
    public void onSuccess(String url, String destinationPath) {
            // The adapter opens the file by the name taken from the URL, for example
            // ".../files/ch1.pdf" gives "ch1.pdf", not by destinationPath.
            adapter = new PDFPagerAdapter(this, FileUtil.extractFileNameFromURL(url));
            remotePDFViewPager.setAdapter(adapter);
            updateLayout();
// Timing starts only once the document is shown: it resumes a paused timer or else starts its
// thread, and setClose(false) comes first in both branches.
if (!TextUtils.isEmpty(KCID)) {
    if (timeUtil.isPause()) {
        timeUtil.setClose(false);
        timeUtil.onResume();
    } else {
        timeUtil.setClose(false);
        timeUtil.initThread();
    }
    // The callback is set only here, so no progress is sent if the download never succeeds.
    timeUtil.setCallBack(new StudyTimeUtil.CallBack() {
        @Override
        public void onCallBack() {
            KeChengOP.GetKeChengZhangJieStudy(KCID, UID);
        }
    });
}

    }

    private void updateLayout() {
        // Clears whatever the root held before, so repeated successes never stack two pagers.
        remotePdfRoot.removeAllViewsInLayout();
        remotePdfRoot.addView(remotePDFViewPager, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onFailure(Exception e) {
        // On failure the pager is never attached and timing is not started by this path.
        Toasty.error(this, "数据加载错误").show();
    }

    @Override
    public void onProgressUpdate(int progress, int total) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // This repeats the start-or-resume step from onSuccess but does not set the callback.
        if (!TextUtils.isEmpty(KCID)) {
            if (timeUtil.isPause()) {
                timeUtil.setClose(false);
                timeUtil.onResume();
            } else {
                timeUtil.setClose(false);
                timeUtil.initThread();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (!TextUtils.isEmpty(KCID)) {
            timeUtil.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // the adapter only exists once the download has succeeded
        if (adapter != null) {
            adapter.close();
        }
        // Closes the timer only when KCID enabled it, matching the guard used when starting.
        if (!TextUtils.isEmpty(KCID)) {
            timeUtil.onClose();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate, and through PdfActivity_ViewBinding it fills the
        // @BindView fields and the ll_left click.
        ButterKnife.bind(this);
    }
}

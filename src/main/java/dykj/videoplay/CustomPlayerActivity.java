/*
 * Plays one video full screen with the system media controls, preferring a local copy over
 * streaming: a non-empty filePath that exists on disk is played, and otherwise the url extra is
 * parsed and streamed.
 */
package dykj.videoplay;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.view.Window;
import android.widget.MediaController;
import android.widget.TextView;

import com.quavifen.huaxin.R;

import java.io.File;

import open.videoplayer.FullScreenVideoView;

/**
 * 视频播放：extras 为 url（视频地址）、filePath（已下载到本地的文件，存在时播放它）和 playVedioTitle（标题）
 */
public class CustomPlayerActivity extends Activity {

    private FullScreenVideoView mVideoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because Android rejects window features requested after
        // the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_custom_player);
        String url = getIntent().getStringExtra("url");
        String filePath = getIntent().getStringExtra("filePath");
        ((TextView) findViewById(R.id.tvVideoTitle)).setText(getIntent().getStringExtra("playVedioTitle"));

        mVideoView = (FullScreenVideoView) findViewById(R.id.videoView);
        mVideoView.setMediaController(new MediaController(this));
        // A null or empty filePath, or one whose file no longer exists, falls back to the url
        // extra.
        if (filePath != null && !filePath.equals("") && new File(filePath).exists()) {
            mVideoView.setVideoPath(filePath);
        } else {
            mVideoView.setVideoURI(Uri.parse(url));
        }
        mVideoView.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mVideoView.stopPlayback();
    }
}

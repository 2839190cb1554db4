/*
 * Shows a video player with media controls for one address passed in by the caller.
 */
package com.example.ui.activity;

import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import com.components.BaseActivity;
import com.nornenix.future.R;

/**
 * Plays the video whose address the Intent extra "url" holds, with play, pause and seek controls.
 */
public class PlayVideoActivity extends BaseActivity {

    public VideoView videoView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_play_video;
    }

    @Override
    public void initData() {
        String url = getIntent().getStringExtra("url");
        videoView = findViewById(R.id.video_view);
        videoView.setMediaController(new MediaController(this));
        // With no url the player and its controls appear but nothing loads; otherwise start asks
        // playback to begin once the video is prepared.
        if (url != null) {
            videoView.setVideoURI(Uri.parse(url));
            videoView.start();
        }
    }
}

/*
 * Plays one track streamed from the URL in the starting intent's extras and shows its name and
 * speaker. onCreate wires the pause/resume button, then creates the MediaPlayer, sets its source
 * and prepares it asynchronously. Playback begins only when the prepared callback fires. The
 * button handler and onDestroy share that one player, and onDestroy releases it.
 */
package com.nornetix.bestrkellytopsong;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.io.IOException;

/**
 * Streams the track that MainActivity hands on, with one button to pause and resume it.
 */
public class PlayerActivity extends AppCompatActivity {

    private MediaPlayer mMediaPlayer;
    private Button mPlayPause;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player);

        Intent intent = getIntent();
        ((TextView) findViewById(R.id.name)).setText(intent.getStringExtra("name"));
        ((TextView) findViewById(R.id.speaker)).setText(intent.getStringExtra("speaker"));

        // The button toggles on the player's own playing state rather than a stored flag. Its
        // label names the next action: Resume while paused, Pause while playing.
        mPlayPause = (Button) findViewById(R.id.play_pause);
        mPlayPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mMediaPlayer.isPlaying()) {
                    mMediaPlayer.pause();
                    mPlayPause.setText(R.string.resume);
                } else {
                    mMediaPlayer.start();
                    mPlayPause.setText(R.string.pause);
                }
            }
        });

        mMediaPlayer = new MediaPlayer();
        mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                mediaPlayer.start();
            }
        });
        // If setDataSource throws IOException the screen closes at once. onDestroy still runs
        // afterwards and releases the player.
        try {
            mMediaPlayer.setDataSource(intent.getStringExtra("url"));
            mMediaPlayer.prepareAsync();
        } catch (IOException e) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMediaPlayer.release();
    }
}

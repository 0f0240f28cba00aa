/*
 * Drives MainActivity and PlayerActivity under Robolectric through their views. The tests check
 * the list's contents, that a tap starts the player with the row's extras, and that long presses
 * and touches outside rows start nothing. They also follow the MediaPlayer's states through play,
 * pause, resume and release. Helpers scroll a row into view, send synthetic touch events to the
 * list and return the activity a tap started. Each test begins from a freshly set-up MainActivity.
 */
package com.nornetix.bestrkellytopsong;

import static android.os.Looper.getMainLooper;
import static android.view.MotionEvent.ACTION_DOWN;
import static android.view.MotionEvent.ACTION_UP;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.util.DataSource.toDataSource;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;

import java.io.IOException;
import java.time.Duration;

/**
 * Runs the app's jobs under Robolectric: browse the list, open a row, play its track.
 */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

    private MainActivity mActivity;
    private RecyclerView mList;
    private ShadowMediaPlayer mPlayer;

    @Before
    public void setUp() {
        mActivity = Robolectric.buildActivity(MainActivity.class).setup().get();
        mList = (RecyclerView) mActivity.findViewById(R.id.recycler_view);
        // Every MediaPlayer created afterwards reports its shadow here, so mPlayer ends up as the
        // player that the PlayerActivity under test made.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> mPlayer = shadow);
    }

    private View row(int position) {
        // Scrolling alone only requests a layout, and idling the main looper runs it. Without the
        // idle, findViewHolderForAdapterPosition could return null for an off-screen row.
        mList.scrollToPosition(position);
        shadowOf(getMainLooper()).idle();
        return mList.findViewHolderForAdapterPosition(position).itemView;
    }

    private void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        mList.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    /**
     * Touches one pixel below the row's top edge and one pixel in from the list's left edge, so
     * the point lies inside that row. getNextStartedActivity yields null if the tap started
     * nothing.
     */
    private Intent tap(int position) {
        float y = row(position).getY() + 1;
        touch(ACTION_DOWN, 1, y);
        touch(ACTION_UP, 1, y);
        return shadowOf(mActivity).getNextStartedActivity();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void listsTheTracksInOrderUnderTheAd() {
        assertEquals("Top Songs", mActivity.getTitle().toString());
        assertTrue(mActivity.findViewById(R.id.adView2).getBottom() <= mList.getTop());
        assertEquals(31, mList.getAdapter().getItemCount());
        View row = row(30);
        assertEquals("Slow Dance", text(row, R.id.name));
        assertEquals("R.KELLY", text(row, R.id.speaker));
        assertEquals("5:05", text(row, R.id.duration));
    }

    @Test
    public void tapOpensThePlayerWithTheRowsExtras() {
        Intent intent = tap(27);
        assertEquals(PlayerActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("29", intent.getStringExtra("id"));
        assertEquals("Bump and Grind 2014", intent.getStringExtra("name"));
        assertEquals("R.KELLY", intent.getStringExtra("speaker"));
        assertEquals("https://streams.my-free-mp3.net/kcujm:aCCVpB", intent.getStringExtra("url"));
    }

    @Test
    public void longPressAndTouchBesideTheRowsStartNothing() {
        float y = row(0).getY() + 1;
        touch(ACTION_DOWN, 1, y);
        // Holding past the long-press timeout makes the detector fire onLongPress, so the later up
        // is no tap. The second down/up pair falls outside every child.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        touch(ACTION_UP, 1, y);
        touch(ACTION_DOWN, -5, -5);
        touch(ACTION_UP, -5, -5);
        assertNull(shadowOf(mActivity).getNextStartedActivity());
    }

    @Test
    public void playerStreamsTheTappedTrackPausesResumesAndReleases() {
        Intent intent = tap(0);
        // Registers the URL with a 60000 ms duration and no preparation delay. prepareAsync then
        // completes once the looper idles, and the prepared callback starts playback.
        ShadowMediaPlayer.addMediaInfo(toDataSource(intent.getStringExtra("url")),
                new ShadowMediaPlayer.MediaInfo(60000, 0));
        ActivityController<PlayerActivity> controller =
                Robolectric.buildActivity(PlayerActivity.class, intent).setup();
        shadowOf(getMainLooper()).idle();
        View player = controller.get().getWindow().getDecorView();
        assertEquals("I Believe I Can Fly,Radio Edit", text(player, R.id.name));
        assertEquals("R.KELLY", text(player, R.id.speaker));
        assertEquals(State.STARTED, mPlayer.getState());
        player.findViewById(R.id.play_pause).performClick();
        assertEquals(State.PAUSED, mPlayer.getState());
        assertEquals("Resume", text(player, R.id.play_pause));
        player.findViewById(R.id.play_pause).performClick();
        assertEquals(State.STARTED, mPlayer.getState());
        // Destroying the activity runs onDestroy, whose release call moves the player to END.
        controller.destroy();
        assertEquals(State.END, mPlayer.getState());
    }

    @Test
    public void aUrlThePlayerRefusesClosesTheScreen() {
        Intent intent = tap(0);
        // Makes setDataSource throw for this URL, so onCreate's catch calls finish. Calling create
        // alone is enough because the failure happens there.
        ShadowMediaPlayer.addException(toDataSource(intent.getStringExtra("url")), new IOException());
        assertTrue(Robolectric.buildActivity(PlayerActivity.class, intent).create().get().isFinishing());
    }
}

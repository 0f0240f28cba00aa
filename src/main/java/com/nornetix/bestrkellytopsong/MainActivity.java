/*
 * Shows a scrollable list of fixed audio tracks under a banner ad, and opens a player screen for
 * the tapped track. onCreate loads the ad, wires a RecyclerView to an AudioAdapter built over
 * audioList, attaches a touch listener, and only then fills the list through prepareAudioData. A
 * tap reads the Audio at the tapped position from audioList and passes its id, name, speaker and
 * url to PlayerActivity as Intent extras, so list order and display order must stay the same.
 */
package com.nornetix.bestrkellytopsong;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps no saved state: each onCreate call appends the whole catalogue to audioList, which starts
 * empty whenever a new activity object is created.
 */
public class MainActivity extends AppCompatActivity {

    private AdView mAdView;
    /**
     * Backing data for both the adapter and the click handler; a position reported by the touch
     * listener is used directly as an index into this list.
     */
    private List<Audio> audioList = new ArrayList<>();
    private RecyclerView recyclerView;
    private AudioAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The layout must contain a view with id adView2, otherwise findViewById returns null and
        // the loadAd call throws a NullPointerException.
        mAdView = (AdView) findViewById(R.id.adView2);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        setTitle(R.string.app_name);

        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        mAdapter = new AudioAdapter(audioList);

        // Tells RecyclerView that its own size does not depend on the adapter's contents, so item
        // changes need not trigger a relayout of the RecyclerView itself.
        recyclerView.setHasFixedSize(true);
        // LinearLayoutManager built this way lays rows out vertically, matching the VERTICAL
        // divider added below.
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(mAdapter);

        // Row taps are detected here, not by click listeners set inside the adapter; the position
        // the callback receives is what selects the Audio below.
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(getApplicationContext(), recyclerView, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, final int position) {

                // A position outside 0 to audioList.size() minus 1 would make get throw
                // IndexOutOfBoundsException.
                Audio audio = audioList.get(position);
                Intent intent = new Intent(MainActivity.this, PlayerActivity.class);
                // These four key names are what PlayerActivity must read back; renaming one here
                // without changing the reader breaks the player screen.
                intent.putExtra("id", audio.getId());
                intent.putExtra("name", audio.getName());
                intent.putExtra("speaker", audio.getSpeaker());
                intent.putExtra("url", audio.getUrl());
                startActivity(intent);
            }

            // Long presses are accepted but do nothing.
            @Override
            public void onLongClick(View view, int position) {
            }
        }));

        // Runs after setAdapter, so the adapter is attached while audioList is still empty;
        // prepareAudioData ends with notifyDataSetChanged so the rows appear.
        prepareAudioData();
    }

    /**
     * Appends a hard-coded catalogue in display order, reusing one local variable for each new
     * Audio. Each entry pairs a string id and title with a duration string such as "4:24" and an
     * https stream URL. With 31 entries, tapping the first row (position 0) opens id "1", and
     * tapping the last (position 30) opens id "32".
     */
    private void prepareAudioData() {
        Audio audio = new Audio("1", "I Believe I Can Fly,Radio Edit",
                "R.KELLY", "4:24", "https://streams.my-free-mp3.net/ahqyB:tczvy");
        audioList.add(audio);

        audio = new Audio("2", "Ignition",
                "R.KELLY", "3:16", "https://streams.my-free-mp3.net/cuWBZB:fKk1rB");
        audioList.add(audio);

        audio = new Audio("3", "Bump n' Grind",
                "R.KELLY", "4:15", "https://streams.my-free-mp3.net/BvWBZB:DhX1rB");
        audioList.add(audio);

        audio = new Audio("4", "Same Girl",
                "R.KELLY", "4:13", "https://streams.my-free-mp3.net/zuWBZB:JkX1rB");
        audioList.add(audio);

        audio = new Audio("5", "Step in the Name of Love",
                "R.KELLY", "5:42", "https://streams.my-free-mp3.net/muWBZB:BZz2rB");
        audioList.add(audio);

        audio = new Audio("6", "The World's Greatest",
                "R.KELLY", "4:37", "https://streams.my-free-mp3.net/juWBZB:QM22rB");
        audioList.add(audio);

        audio = new Audio("7", "I Wish",
                "R.KELLY", "5:32", "https://streams.my-free-mp3.net/JvWBZB:emX1rB");
        audioList.add(audio);

        audio = new Audio("8", "I'm a Flirt",
                "R.KELLY", "5:25", "https://streams.my-free-mp3.net/U3UBs:fnBr2");
        audioList.add(audio);

        audio = new Audio("9", "When a Woman's Fed Up",
                "R.KELLY", "4:34", "https://streams.my-free-mp3.net/fMtG:zS3WR");
        audioList.add(audio);

        audio = new Audio("10", "Trapped in the Closet",
                "R.KELLY", "3:27", "https://streams.my-free-mp3.net/MvWBZB:vkX1rB");
        audioList.add(audio);

        audio = new Audio("11", "Your Body's Callin",
                "R.KELLY", "4:35", "https://streams.my-free-mp3.net/cuWBZB:DmX1rB");
        audioList.add(audio);

        audio = new Audio("12", "If I Could Turn Back the Hands of Time",
                "R.KELLY", "6:18", "https://streams.my-free-mp3.net/zuWBZB:Vrm1rB");
        audioList.add(audio);

        audio = new Audio("13", "Happy People",
                "R.KELLY", "6:03", "https://streams.my-free-mp3.net/vuWBZB:VPr2rB");
        audioList.add(audio);

        audio = new Audio("14", "Down Low",
                "R.KELLY", "4:34", "https://streams.my-free-mp3.net/saEaK:EReKX");
        audioList.add(audio);

        audio = new Audio("15", "It Seems Like You're Ready",
                "R.KELLY", "5:38", "https://streams.my-free-mp3.net/uuWBZB:SJV3rB");
        audioList.add(audio);

        audio = new Audio("16", "U Saved Me",
                "R.KELLY", "6:13", "https://streams.my-free-mp3.net/duWBZB:Fsm1rB");
        audioList.add(audio);

        audio = new Audio("17", "The Storm Is Over Now",
                "R.KELLY", "4:32", "https://streams.my-free-mp3.net/1t3TK:fpbTP");
        audioList.add(audio);

        audio = new Audio("18", "I Can't Sleep Baby",
                "R.KELLY", "4:40", "https://streams.my-free-mp3.net/ghG1B:ERXFQ");
        audioList.add(audio);

        audio = new Audio("19", "When a Woman Loves",
                "R.KELLY", "5:11", "https://streams.my-free-mp3.net/guWBZB:ajX1rB");
        audioList.add(audio);

        audio = new Audio("20", "Honey Love",
                "R.KELLY", "4:32", "https://streams.my-free-mp3.net/CGhuuH:xA1mHB");
        audioList.add(audio);

        audio = new Audio("21", "Backyard Party",
                "R.KELLY", "3:32", "https://streams.my-free-mp3.net/uuWBZB:KKr2rB");
        audioList.add(audio);

        audio = new Audio("22", "Feelin' On Yo Booty",
                "R.KELLY", "4:05", "https://streams.my-free-mp3.net/EvWBZB:YkX1rB");
        audioList.add(audio);

        audio = new Audio("23", "Number One",
                "R.KELLY", "4:24", "https://streams.my-free-mp3.net/buWBZB:EW12rB");
        audioList.add(audio);

        audio = new Audio("24", "You Remind Me of Something",
                "R.KELLY", "4:10", "https://streams.my-free-mp3.net/YuWBZB:KkX1rB");
        audioList.add(audio);

        audio = new Audio("25", "Slow Wind",
                "R.KELLY", "3:21", "https://streams.my-free-mp3.net/suWBZB:m212rB");
        audioList.add(audio);

        audio = new Audio("26", "She's Got That Vibe",
                "R.KELLY", "3:54", "https://streams.my-free-mp3.net/CWnuH:bQDvN");
        audioList.add(audio);

        audio = new Audio("27", "Gotham City",
                "R.KELLY", "4:51", "https://streams.my-free-mp3.net/AvWBZB:BVr2rB");
        audioList.add(audio);

        // Ids are labels only and jump from "27" to "29" here; because a click selects by list
        // position, not by id, the gap does not affect which track opens.
        audio = new Audio("29", "Bump and Grind 2014",
                "R.KELLY", "3:53", "https://streams.my-free-mp3.net/kcujm:aCCVpB");
        audioList.add(audio);

        audio = new Audio("30", "Thoia Thoing",
                "R.KELLY", "3:41", "https://streams.my-free-mp3.net/zuWBZB:GkX1rB");
        audioList.add(audio);

        audio = new Audio("31", "Real Talk",
                "R.KELLY", "3:00", "https://streams.my-free-mp3.net/guWBZB:CvX3rB");
        audioList.add(audio);

        audio = new Audio("32", "Slow Dance",
                "R.KELLY", "5:05", "https://streams.my-free-mp3.net/YQGCD:XuKhx");
        audioList.add(audio);


        // Needed because the items were added after setAdapter; without it the RecyclerView could
        // keep showing the empty list it saw when first attached.
        mAdapter.notifyDataSetChanged();
    }


}

/*
 * Binds a list of Audio records to RecyclerView rows. Each row is inflated from one layout, and
 * each bind copies a track's name, speaker and duration into that row's three text views, which
 * are looked up again on every bind.
 */
package com.nornetix.bestrkellytopsong;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * Shows each track as a row with its name, speaker and duration.
 */
public class AudioAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<Audio> mAudioList;

    /**
     * Keeps a reference to the caller's list rather than a copy, so the row count and contents
     * follow whatever that list holds when the RecyclerView next asks.
     */
    public AudioAdapter(List<Audio> audioList) {
        mAudioList = audioList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.audio_list_row, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Audio audio = mAudioList.get(position);
        ((TextView) holder.itemView.findViewById(R.id.name)).setText(audio.getName());
        ((TextView) holder.itemView.findViewById(R.id.speaker)).setText(audio.getSpeaker());
        ((TextView) holder.itemView.findViewById(R.id.duration)).setText(audio.getDuration());
    }

    @Override
    public int getItemCount() {
        return mAudioList.size();
    }
}

/*
 * Record of one track: five strings set in the constructor and only read back through getters. The
 * duration is held as display text, not as a number.
 */
package com.nornetix.bestrkellytopsong;

/**
 * One track of the catalogue.
 */
public class Audio {

    private String mId, mName, mSpeaker, mDuration, mUrl;

    public Audio(String id, String name, String speaker, String duration, String url) {
        mId = id;
        mName = name;
        mSpeaker = speaker;
        mDuration = duration;
        mUrl = url;
    }

    public String getId() {
        return mId;
    }

    public String getName() {
        return mName;
    }

    public String getSpeaker() {
        return mSpeaker;
    }

    public String getDuration() {
        return mDuration;
    }

    public String getUrl() {
        return mUrl;
    }
}

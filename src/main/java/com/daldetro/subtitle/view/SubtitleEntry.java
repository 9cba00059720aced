package com.daldetro.subtitle.view;

/**
 * One entry of a title bar: its text and the number shown beside it (MagicTitleAdapter shows it
 * as a drawable resource).
 */
public class SubtitleEntry {

    private final String text;
    private final int endTime;

    public SubtitleEntry(String text, int endTime) {
        this.text = text;
        this.endTime = endTime;
    }

    public String getText() {
        return text;
    }

    public int getEndTime() {
        return endTime;
    }
}

package com.mg.translation.utils;

import com.mg.translation.http.result.BaiDuOcrResult;

import java.util.Comparator;

/**
 * Orders the columns of a vertical paragraph from right to left, the order vertical text is read
 * in.
 */
public class WordsResultComparator implements Comparator<BaiDuOcrResult.WordsResult> {

    @Override
    public int compare(BaiDuOcrResult.WordsResult word1, BaiDuOcrResult.WordsResult word2) {
        return Integer.compare(word2.getLocation().getLeft(), word1.getLocation().getLeft());
    }
}

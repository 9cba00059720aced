/*
 * Orders ML Kit text blocks left to right by the left edge of their bounding boxes. Blocks without
 * a box sort before those with one, and two boxless blocks compare equal.
 */
package com.mg.translation.utils;

import com.google.mlkit.vision.text.Text;

import java.util.Comparator;

public class TextBlockLeftComparator implements Comparator<Text.TextBlock> {
    @Override
    public int compare(Text.TextBlock left, Text.TextBlock right) {
        if (left.getBoundingBox() != null && right.getBoundingBox() != null) {
            return Integer.compare(left.getBoundingBox().left, right.getBoundingBox().left);
        }
        if (left.getBoundingBox() == null) {
            return right.getBoundingBox() == null ? 0 : -1;
        }
        return 1;
    }
}

/*
 * Orders OCR regions in ascending order by the first comma-separated integer of their bounding box
 * string. Regions with a null box sort first.
 */
package com.mg.translation.utils;

import com.mg.translation.http.result.YoudaoOcrResult;

import java.util.Comparator;

public class BoundingBoxComparator implements Comparator<YoudaoOcrResult.Region> {

    @Override
    public int compare(YoudaoOcrResult.Region box1, YoudaoOcrResult.Region box2) {
        // 按照 boundingBox 的第一个坐标排序
        if (box1.getBoundingBox() == null || box2.getBoundingBox() == null) {
            // Example: box1 null and box2 not gives Boolean.compare(false, true) = -1, so box1
            // comes first; two null boxes compare as 0.
            return Boolean.compare(box2.getBoundingBox() == null, box1.getBoundingBox() == null);
        }
        // A first field that is not an integer makes parseInt throw NumberFormatException.
        return Integer.compare(Integer.parseInt(box1.getBoundingBox().split(",")[0]),
                Integer.parseInt(box2.getBoundingBox().split(",")[0]));
    }
}

package com.mg.translation.floatview;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.mg.translation.adapter.SpeedResultAdapter;
import com.mg.translation.databinding.SpeedResultViewBinding;
import com.mg.translation.speed.vo.SpeedResultVO;

import java.util.ArrayList;
import java.util.List;

/**
 * The floating subtitles of the speech translation: each sentence with its translation, the newest
 * last, with buttons to enlarge, shrink and open the menu (the window is dragged by its owner).
 */
public class SpeedView extends FrameLayout {

    public interface SpeedListener2 {
        void onEnlarge();

        void onShrink();

        void onClose();
    }

    private final SpeedResultViewBinding binding;
    private final List<SpeedResultVO> results;
    private final SpeedResultAdapter adapter;

    public SpeedView(Context context, SpeedResultVO result, List<SpeedResultVO> list, long duration, SpeedListener2 listener) {
        super(context);
        results = list == null ? new ArrayList<>() : list;
        binding = SpeedResultViewBinding.inflate(LayoutInflater.from(context), this, true);
        adapter = new SpeedResultAdapter(context, results);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.setAdapter(adapter);
        binding.optionAddView.setOnClickListener(v -> listener.onEnlarge());
        binding.optionMinusView.setOnClickListener(v -> listener.onShrink());
        binding.optionSettingView.setOnClickListener(v -> listener.onClose());
        setResultList(result);
    }

    public List<SpeedResultVO> getResultList() {
        return results;
    }

    /**
     * Shows a sentence: a newer version of one shown replaces it, a new one is added last. A result
     * with an id is a version of the row with that id; one without (Baidu, Youdao) continues the
     * last row while that sentence has not ended.
     */
    public void setResultList(SpeedResultVO result) {
        if (result == null) {
            return;
        }
        int last = results.size() - 1;
        int index = result.getUniquely() != null ? results.indexOf(result)
                : last >= 0 && !results.get(last).isEnd() ? last : -1;
        if (index >= 0) {
            results.set(index, result);
        } else {
            results.add(result);
        }
        adapter.notifyDataSetChanged();
        binding.recyclerView.scrollToPosition(results.size() - 1);
    }
}

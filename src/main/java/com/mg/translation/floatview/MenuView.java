/*
 * Shows one session's saved translations in a list: the classify query for the flag picks a
 * session, and that session's results query fills the adapter's rows. Both queries are observed
 * with observeForever, so nothing ties them to a lifecycle, and onDismiss, reached through the
 * title, the back key or an outside touch, must detach them before the listener closes the panel.
 * A new classify emission swaps the results query rather than adding a second one.
 */
package com.mg.translation.floatview;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.mg.base.data.TranslateRepository2;
import com.mg.base.vo.TranslateClassifyVO;
import com.mg.base.vo.TranslateResultVO;
import com.mg.translation.R;
import com.mg.translation.adapter.SpeedResultAdapter;
import com.mg.translation.speed.vo.SpeedResultVO;
import com.mg.yurao.databinding.TextRecyclerBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * The history panel over other apps: the results saved in the latest session (classify) of the
 * given flag, source and translation each.
 */
public class MenuView extends BaseFloatView {

    public interface MenuListener {
        void onClose();
    }

    private final MenuListener listener;
    private LiveData<List<TranslateClassifyVO>> classifiesData;
    private Observer<List<TranslateClassifyVO>> classifiesObserver;
    private LiveData<List<TranslateResultVO>> resultsData;
    private Observer<List<TranslateResultVO>> resultsObserver;

    public MenuView(Context context, int flag, MenuListener listener) {
        super(context);
        this.listener = listener;
        TextRecyclerBinding binding = TextRecyclerBinding.inflateAndAttach(LayoutInflater.from(context), this, true);
        binding.title.setText(R.string.about_me);
        binding.title.setOnClickListener(v -> dismiss());
        List<SpeedResultVO> items = new ArrayList<>();
        SpeedResultAdapter adapter = new SpeedResultAdapter(context, items);
        binding.list.setLayoutManager(new LinearLayoutManager(context));
        binding.list.setAdapter(adapter);
        TranslateRepository2 repository = TranslateRepository2.getInstance(context);
        // Assigned before either observer is registered because the classify observer reads this
        // field, and LiveData may deliver a value as soon as it is observed.
        resultsObserver = results -> {
            // Rebuilds all rows on each emission; the result's id as a string becomes the row's
            // uniquely key.
            items.clear();
            for (TranslateResultVO result : results) {
                SpeedResultVO item = new SpeedResultVO();
                item.setUniquely(String.valueOf(result.get_id()));
                item.setSource(result.getFromContent());
                item.setTranslate(result.getToContent());
                items.add(item);
            }
            adapter.notifyDataSetChanged();
        };
        classifiesData = repository.getClassifies(flag);
        classifiesObserver = classifies -> {
            // A null or empty list leaves the rows already shown as they are.
            if (classifies == null || classifies.isEmpty()) {
                return;
            }
            TranslateClassifyVO latest = classifies.get(0);
            // Detaching the old query first keeps an earlier session's results from overwriting
            // the rows.
            if (resultsData != null) {
                resultsData.removeObserver(resultsObserver);
            }
            resultsData = repository.getResults(flag, latest.get_id());
            resultsData.observeForever(resultsObserver);
        };
        classifiesData.observeForever(classifiesObserver);
    }

    @Override
    public void onDismiss() {
        classifiesData.removeObserver(classifiesObserver);
        if (resultsData != null) {
            resultsData.removeObserver(resultsObserver);
        }
        listener.onClose();
    }
}

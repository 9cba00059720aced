/*
 * Forwards each history request to the TranslateRepository2 instance obtained from the caller's
 * Context and hands back its LiveData untouched. The class holds no fields, so nothing is cached
 * across calls; flag selects the mode and classId or _id selects the rows, exactly as the callers
 * pass them.
 */
package com.daldetro.subtitle.module.userinfo.histoty;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.mg.base.data.TranslateRepository2;
import com.mg.base.vo.TranslateClassifyVO;
import com.mg.base.vo.TranslateResultVO;

import java.util.List;

public class HistoryViewModel extends ViewModel {

    /**
     * Passes the classify id and flag to the repository's deleteClassify, which also deletes the
     * classify's results.
     */
    public LiveData<Boolean> deleteClassify(Context content, TranslateClassifyVO vo, int flag) {
        return TranslateRepository2.getInstance(content).deleteClassify(vo.get_id(), flag);
    }

    /**
     * Deletes one result by its id; HistoryDetailFragment observes the returned LiveData to clear
     * its loading state.
     */
    public LiveData<Boolean> deleteResultById(Context content, long id) {
        return TranslateRepository2.getInstance(content).deleteResultById(id);
    }

    public LiveData<List<TranslateClassifyVO>> loadClassifies(Context content, int flag) {
        return TranslateRepository2.getInstance(content).getClassifies(flag);
    }

    public LiveData<List<TranslateResultVO>> loadResults(Context content, int flag, long classId) {
        return TranslateRepository2.getInstance(content).getResults(flag, classId);
    }

    /**
     * Saves the edited result: the repository's deleteResult is an update.
     */
    public LiveData<Boolean> updateResult(Context content, TranslateResultVO vo) {
        return TranslateRepository2.getInstance(content).deleteResult(vo);
    }

    public LiveData<Boolean> updateClassify(Context content, TranslateClassifyVO vo) {
        return TranslateRepository2.getInstance(content).updateClassify(vo);
    }
}

/*
 * Gives callers asynchronous access to the translation database. Each write is queued on the disk
 * IO executor from BaseApplication and reports completion through a fresh MediatorLiveData. Reads
 * return Room LiveData that refreshes when its table changes. A single shared instance owns the
 * TranslateDatabase built on first use.
 */
package com.mg.base.data;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.room.Room;

import com.mg.base.AppHelper;
import com.mg.base.BaseApplication;
import com.mg.base.vo.TranslateClassifyVO;
import com.mg.base.vo.TranslateResultVO;

import java.util.List;

public class TranslateRepository2 {
    private static TranslateRepository2 instance;
    private TranslateDatabase database;

    // 构造函数：创建数据库实例
    public TranslateRepository2(Context context) {
        // 使用 Room.databaseBuilder 创建数据库实例
        database = Room.databaseBuilder(context, TranslateDatabase.class, "database-name")
                .build();
    }

    // 单例模式实现
    public static TranslateRepository2 getInstance(Context context) {
        // Creates the instance on the first call only. The Context of that call builds the
        // database, and any context passed later is ignored.
        if (instance == null) {
            instance = new TranslateRepository2(context);
        }
        return instance;
    }

    /**
     * Runs on the executor thread. It stamps a new classify with the current time, names it from
     * that same timestamp via AppHelper.formatDateMinute, and posts the row id returned by the
     * insert.
     */
    private void insertClassifyNow(int flag, MediatorLiveData<Long> result) {
        TranslateClassifyVO vo = new TranslateClassifyVO();
        long curTime = System.currentTimeMillis();
        vo.setCurTime(curTime);
        vo.setName(AppHelper.formatDateMinute(curTime));
        vo.setFlag(flag);
        // insertClassify aborts on a conflicting _id. If the new VO's _id is null, SQLite assigns
        // the next id and that id is returned.
        long id = database.classifyDao().insertClassify(vo);
        // postValue is used because this runs off the main thread. LiveData holds the value, so an
        // observer attached after the insert still receives it.
        result.postValue(id);
    }

    private void insertResultNow(TranslateResultVO vo, MediatorLiveData<Boolean> result) {
        database.resultDao().insertResult(vo);
        // Posts true only after insertResult returns. If the insert throws, nothing is posted and
        // the LiveData stays empty.
        result.postValue(true);
    }

    private void updateClassifyNow(TranslateClassifyVO vo, MediatorLiveData<Boolean> result) {
        database.classifyDao().updateClassify(vo);
        result.postValue(true);
    }

    // 插入数据的操作：将任务封装成 LiveData
    public MediatorLiveData<Long> addClassify(int flag) {
        // Creates a new LiveData for each call, with no sources added. It only carries this one
        // result, which arrives after the method has already returned.
        MediatorLiveData<Long> result = new MediatorLiveData<>();
        // 使用线程池来执行数据库操作，避免阻塞主线程
        BaseApplication.getInstance().getExecutors().getDiskIoExecutor().execute(() -> insertClassifyNow(flag, result));
        return result;  // 返回 MediatorLiveData 供外部监听
    }

    // 插入数据的操作：将任务封装成 LiveData
    public MediatorLiveData<Boolean> addResult(TranslateResultVO translateVO) {
        MediatorLiveData<Boolean> result = new MediatorLiveData<>();
        // 使用线程池来执行数据库操作，避免阻塞主线程
        BaseApplication.getInstance().getExecutors().getDiskIoExecutor().execute(() -> insertResultNow(translateVO, result));
        return result;  // 返回 MediatorLiveData 供外部监听
    }

    /**
     * Room runs the query off the main thread and emits again whenever TranslateClassifyVO
     * changes, with the newest _id first.
     */
    public LiveData<List<TranslateClassifyVO>> getClassifies(int flag) {
        return database.classifyDao().observeClassifiesByFlag(flag);
    }

    // 获取分类中的数据
    public LiveData<List<TranslateResultVO>> getResults(int flag, long curId) {
        // curId is used as the classId filter. Only results matching both that classId and that
        // flag are emitted, and the list is re-emitted on each change to TranslateResultVO.
        return database.resultDao().observeResults(flag, curId);
    }

    // 删除单个word
    public MediatorLiveData<Boolean> deleteResultById(long id) {
        // Same one-shot pattern as addResult: the delete runs on the disk executor and true is
        // posted once it returns.
        MediatorLiveData<Boolean> result = new MediatorLiveData<>();
        BaseApplication.getInstance().getExecutors().getDiskIoExecutor().execute(new Runnable() {
            @Override
            public void run() {
                database.resultDao().deleteResultById(id);
                result.postValue(true);
            }
        });
        return result;  // 返回 MediatorLiveData 供外部监听
    }

    // 删除分类
    public MediatorLiveData<Boolean> deleteClassify(long classId, int flag) {
        MediatorLiveData<Boolean> result = new MediatorLiveData<>();
        BaseApplication.getInstance().getExecutors().getDiskIoExecutor().execute(new Runnable() {
            @Override
            public void run() {
                // The classify row is removed only when both id and flag match, but the next line
                // removes results by classId alone. The two deletes run as separate transactions,
                // one after the other.
                database.classifyDao().deleteClassifyById(classId, flag);
                database.resultDao().deleteResultsByClassId(classId);
                result.postValue(true);
            }
        });
        return result;  // 返回 MediatorLiveData 供外部监听
    }

    public MediatorLiveData<Boolean> deleteResult(TranslateResultVO vo) {
        MediatorLiveData<Boolean> result = new MediatorLiveData<>();
        BaseApplication.getInstance().getExecutors().getDiskIoExecutor().execute(new Runnable() {
            @Override
            public void run() {
                // Calls the DAO's deleteResult with the given VO, then posts true once the call
                // returns.
                database.resultDao().deleteResult(vo);
                result.postValue(true);
            }
        });
        return result;  // 返回 MediatorLiveData 供外部监听
    }

    /**
     * The update matches the row by the VO's _id and overwrites its name, curTime and flag.
     */
    public MediatorLiveData<Boolean> updateClassify(TranslateClassifyVO translateVO) {
        MediatorLiveData<Boolean> result = new MediatorLiveData<>();
        // 使用线程池来执行数据库操作，避免阻塞主线程
        BaseApplication.getInstance().getExecutors().getDiskIoExecutor().execute(() -> updateClassifyNow(translateVO, result));
        return result;  // 返回 MediatorLiveData 供外部监听
    }


}

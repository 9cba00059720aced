/*
 * Room contract for the translation result table. Rows are written singly or in replacing batches,
 * read as LiveData either in full or filtered to one classify and flag, and removed by _id, by
 * classId, or all at once.
 */
package com.mg.base.data.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.mg.base.vo.TranslateResultVO;

import java.util.List;

@Dao
public interface ResultDao {

    // 插入结果到数据库
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertResults(List<TranslateResultVO> results);

    @Insert
    void insertResult(TranslateResultVO vo);

    @Update
    void deleteResult(TranslateResultVO vo);

    // 获取所有结果，使用 LiveData 来支持实时数据更新
    @Query("SELECT * FROM TranslateResultVO")
    LiveData<List<TranslateResultVO>> getAllResults();

    // 删除所有结果
    @Query("DELETE FROM TranslateResultVO")
    void deleteAllResults();

    /**
     * Parameters come flag first and classId second, the reverse of the WHERE clause. Room binds
     * them by name, so the order does not affect the SQL.
     */
    @Query("SELECT * FROM TranslateResultVO  WHERE classId = :classId  and flag=:flag")
    LiveData<List<TranslateResultVO>> observeResults(int flag, long classId);

    @Query("DELETE FROM TranslateResultVO WHERE _id = :id")
    void deleteResultById(long id);

    @Query("DELETE FROM TranslateResultVO WHERE classId = :classId")
    void deleteResultsByClassId(long classId);
}

/*
 * Room access contract for the classify table. Writes come as a replacing batch insert, a single
 * insert that returns the new id, or an update keyed by _id. Reads are either a one-shot full list
 * or a LiveData filtered by flag with the newest id first. Deleting one row requires both its id
 * and its flag to match.
 */
package com.mg.base.data.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.mg.base.vo.TranslateClassifyVO;

import java.util.List;

@Dao
public interface ClassifyDao {

    // 插入分类到数据库
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertClassifies(List<TranslateClassifyVO> classifyVOS);

    @Insert
    long insertClassify(TranslateClassifyVO classifyVO);

    @Update
    void updateClassify(TranslateClassifyVO classifyVO);

    // 获取指定 flag 类型的数据
    @Query("SELECT * FROM TranslateClassifyVO WHERE flag = :flag ORDER BY _id DESC")
    LiveData<List<TranslateClassifyVO>> observeClassifiesByFlag(int flag);


    // 获取所有分类
    @Query("SELECT * FROM TranslateClassifyVO")
    List<TranslateClassifyVO> getAllClassifies();

    // 删除所有分类
    @Query("DELETE FROM TranslateClassifyVO")
    void deleteAllClassifies();

    @Query("DELETE FROM TranslateClassifyVO WHERE _id = :id and flag =:flag ")
    void deleteClassifyById(long id, int flag);
}

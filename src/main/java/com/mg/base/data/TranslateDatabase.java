/*
 * Declares the Room database that holds the result and classify tables at schema version 1, with
 * one DAO accessor for each table. No schema file is exported.
 */
package com.mg.base.data;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.mg.base.data.dao.ClassifyDao;
import com.mg.base.data.dao.ResultDao;
import com.mg.base.vo.TranslateClassifyVO;
import com.mg.base.vo.TranslateResultVO;

@Database(entities = {TranslateResultVO.class, TranslateClassifyVO.class}, version = 1,exportSchema = false)
public abstract class TranslateDatabase extends RoomDatabase {

    public abstract ResultDao resultDao();
    public abstract ClassifyDao classifyDao();
}

/*
 * Declares access to the stored basic settings rows: read all of them, or insert one, replacing
 * any row that clashes on a key.
 */
package com.calribex.guya.chat.room.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.calribex.guya.chat.room.data.BasicEntity;

import java.util.List;

@Dao
public interface BasicDao {
    @Query("select * from BasicEntity")
    List<BasicEntity> getAll();

    @Insert(onConflict=OnConflictStrategy.REPLACE)
    void insert(BasicEntity basicEntity);
}

/*
 * Declares the operations on the LocalCacheEntity table: replace-insert one row, delete every row,
 * and read all rows.
 */
package com.calribex.guya.chat.room.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.calribex.guya.chat.room.data.LocalCacheEntity;

import java.util.List;

@Dao
public interface LocalCacheDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(LocalCacheEntity data);

    @Query("delete from LocalCacheEntity")
    void deleteLocalCache();

    @Query("select * from LocalCacheEntity")
    List<LocalCacheEntity> getAll();
}

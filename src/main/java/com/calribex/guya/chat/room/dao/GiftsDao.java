/*
 * Declares access to gift rows: bulk insert that replaces rows clashing on a key, an update of one
 * gift matched by its primary key, and a read of every stored row.
 */
package com.calribex.guya.chat.room.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.calribex.guya.chat.room.data.GiftsEntity;

import java.util.List;

@Dao
public interface GiftsDao {
    @Insert(onConflict=OnConflictStrategy.REPLACE)
    void insertList(List<GiftsEntity> gifts);

    @Update
    void updateGifts(GiftsEntity gifts);

    @Query("select * from GiftsEntity")
    List<GiftsEntity> getAll();
}

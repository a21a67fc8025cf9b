/*
 * Declares the storage contract for anchor rows: read every row, look one row up by its id, and
 * insert one entity or a whole list, replacing any row whose key clashes.
 */
package com.calribex.guya.chat.room.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.calribex.guya.chat.room.data.AnchorEntity;

import java.util.List;

@Dao
public interface AnchorDao {

    @Query("select * from AnchorEntity")
    List<AnchorEntity> getAll();

    @Insert(onConflict=OnConflictStrategy.REPLACE)
    void insert(AnchorEntity anchor);

    @Insert(onConflict=OnConflictStrategy.REPLACE)
    void insertList(List<AnchorEntity> anchorList);

    @Query("select * from AnchorEntity where id=:uid")
    AnchorEntity queryAnchor(long uid);

}

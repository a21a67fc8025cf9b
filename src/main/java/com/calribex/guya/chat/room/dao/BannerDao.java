/*
 * Declares access to banner rows: bulk insert with replacement on a key clash, deletion of every
 * row, and a read of every row back as a list.
 */
package com.calribex.guya.chat.room.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.calribex.guya.chat.room.data.BannersEntity;

import java.util.List;

@Dao
public interface BannerDao {
    @Insert(onConflict= OnConflictStrategy.REPLACE)
    void insertList(List<BannersEntity> gifts);

    @Query("delete from BannersEntity")
    void deleteBanner();

    @Query("select * from BannersEntity")
    List<BannersEntity> getAll();
}

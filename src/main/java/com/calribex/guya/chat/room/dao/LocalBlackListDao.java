/*
 * Declares the database operations on LocalBlackListEntity rows keyed by user id: replace-insert,
 * delete by id, read all rows and read one row.
 */
package com.calribex.guya.chat.room.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.calribex.guya.chat.room.data.LocalBlackListEntity;

import java.util.List;

@Dao
public interface LocalBlackListDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(LocalBlackListEntity data);

    /**
     * SQLite column names ignore case, so uid here and uId in the query below name the same
     * column.
     */
    @Query("delete from LocalBlackListEntity  where uid=:uid")
    void deleteLocalBlackListEntity(long uid);

    @Query("select * from LocalBlackListEntity")
    List<LocalBlackListEntity> getAllBlankListAnchorGuYa();

    @Query("select * from LocalBlackListEntity where uId=:uid")
    LocalBlackListEntity queryLocalBlack(long uid);
}

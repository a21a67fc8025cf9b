/*
 * Declares the Room operations on the UserEntity table: an insert that replaces on conflict,
 * reading all rows, updating a row matched by its primary key, and clearing the table.
 */
package com.calribex.guya.chat.room.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.calribex.guya.chat.room.data.UserEntity;

import java.util.List;

@Dao
public interface UserDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(UserEntity user);

    @Query("select * from UserEntity")
    List<UserEntity> getAll();

    @Update
    void updateUser(UserEntity user);

    @Query("delete from UserEntity")
    void deleteUser();
}

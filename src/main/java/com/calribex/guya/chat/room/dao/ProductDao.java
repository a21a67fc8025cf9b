/*
 * Declares the Room operations on the ProductEntity table: an insert that replaces on conflict,
 * reading every row, and deleting every row.
 */
package com.calribex.guya.chat.room.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.calribex.guya.chat.room.data.ProductEntity;

import java.util.List;

@Dao
public interface ProductDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(ProductEntity productEntity);

    @Query("select * from ProductEntity")
    List<ProductEntity> getAll();

    /**
     * There is no WHERE clause, so the whole table is cleared.
     */
    @Query("delete from ProductEntity")
    void deleteProduct();
}

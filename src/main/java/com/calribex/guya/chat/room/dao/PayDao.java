/*
 * Declares the stored payment operations on two tables, GuYaGooglePaymentOrder and
 * GuYaGlReceiptParams: replace-insert into each table, read all rows of each, and delete rows by
 * orderId.
 */
package com.calribex.guya.chat.room.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.calribex.guya.chat.pay.GuYaGlReceiptParams;
import com.calribex.guya.chat.pay.GuYaGooglePaymentOrder;

import java.util.List;

@Dao
public interface PayDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertGoogleOrder(GuYaGooglePaymentOrder data);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertReceipt(GuYaGlReceiptParams data);

    @Query("select * from GuYaGooglePaymentOrder")
    List<GuYaGooglePaymentOrder> getAllPaymentOrder();

    /**
     * Returns a single order; Room returns null when no row has this orderId.
     */
    @Query("select * from GuYaGooglePaymentOrder where orderId=:orderId")
    GuYaGooglePaymentOrder queryGoogleOrder(String orderId);

    @Query("delete from GuYaGooglePaymentOrder  where orderId=:orderId")
    void deleteGoogleOrder(String orderId);

    @Query("select * from GuYaGlReceiptParams")
    List<GuYaGlReceiptParams> getAllGlReceiptParams();

    /**
     * Unlike deleteGoogleOrder, this method binds orderId as a long rather than a String.
     */
    @Query("delete from GuYaGlReceiptParams  where orderId=:orderId")
    void deleteGlReceiptParams(long orderId);
}

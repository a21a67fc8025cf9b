/*
 * Builds the payment country list from the product cached in Room. getLocalProduct loads and
 * memoises the first ProductEntity. getCountryAll parses its country JSON, matches server country
 * names against "key#value" entries in a resource array, and marks the selected one.
 * getSelectCountry and getDefaultSelectCountry rebuild that list and return the marked entry.
 */
package com.calribex.guya.chat.utils;

import android.text.TextUtils;

import com.calribex.guya.chat.R;
import com.calribex.guya.chat.commion.Constant;
import com.calribex.guya.chat.room.data.ProductEntity;
import com.calribex.guya.chat.room.db.RoomDB;
import com.calribex.guya.chat.ui.MxApplication;
import com.calribex.guya.chat.vm.BasicBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PayInfoGuYaUtil {
    /**
     * Set from the first non-empty database read and then reused; nothing here refreshes it.
     */
    public ProductEntity mProductEntity;

    public static class SingletonHolder {
        public static final PayInfoGuYaUtil INSTANCE = new PayInfoGuYaUtil();
    }
    public static PayInfoGuYaUtil getInstance() {
        return PayInfoGuYaUtil.SingletonHolder.INSTANCE;
    }

    public List<BasicBean.DataDTO.CountryInfoDTO.CountriesDTO> getCountryAll(String selectedCountry){
        ProductEntity localProduct = getLocalProduct();
        BasicBean.DataDTO.CountryInfoDTO countryInfoDTO = JsonUtil.parseJsonToBean(localProduct.getCountry(), BasicBean.DataDTO.CountryInfoDTO.class);
        String[] countryArray = MxApplication.context.getResources().getStringArray(R.array.a);
        Map<String,String> countryMap = new HashMap<>();
        for (int i = 0; i < countryArray.length; i++) {
            // Each entry is split on '#', with the first part as key and the second as value, so
            // "A#B" maps A to B. A repeated key keeps the later value.
            String[] countrySplit = countryArray[i].split("#");
            countryMap.put(countrySplit[0],countrySplit[1]);
        }
        List<BasicBean.DataDTO.CountryInfoDTO.CountriesDTO> reList = new ArrayList<>();//设置国家数据源
        for (int i = 0; i < countryInfoDTO.getCountries().size(); i++) {
            BasicBean.DataDTO.CountryInfoDTO.CountriesDTO countriesDTO = countryInfoDTO.getCountries().get(i);
            Set<String> strings = countryMap.keySet();
            // Output follows the server's order. A server country with no matching resource key is
            // skipped, and selectCountry is true only where selectedCountry equals the key.
            for (String key : strings) {
                if (TextUtils.equals(key,countriesDTO.getNameX())){
                    boolean equals = TextUtils.equals(selectedCountry, key);
                    BasicBean.DataDTO.CountryInfoDTO.CountriesDTO countriesDTO1 = new BasicBean.DataDTO.CountryInfoDTO.CountriesDTO(key,countryMap.get(key),countriesDTO.getIconUrl(),equals);
                    reList.add(countriesDTO1);
                    break;
                }
            }
        }
        return reList;
    }

    public BasicBean.DataDTO.CountryInfoDTO.CountriesDTO getSelectCountry(String selectedCountry) {
        List<BasicBean.DataDTO.CountryInfoDTO.CountriesDTO> reList = getCountryAll(selectedCountry);
        for (int i = 0; i < reList.size(); i++) {
            BasicBean.DataDTO.CountryInfoDTO.CountriesDTO countriesDTO = reList.get(i);
            if (countriesDTO.isSelectCountry()){
                return countriesDTO;
            }
        }
        // When no entry is marked, an empty DTO is returned rather than null.
        return new BasicBean.DataDTO.CountryInfoDTO.CountriesDTO();
    }
    public BasicBean.DataDTO.CountryInfoDTO.CountriesDTO getDefaultSelectCountry() {
        String userCountry = Constant.getUserCountry();
        return getSelectCountry(userCountry);
    }
    public ProductEntity getLocalProduct() {
        if (null == mProductEntity) {
            List<ProductEntity> productEntities = RoomDB.getInstance(MxApplication.context).ProductDao().getAll();
            if (null != productEntities && productEntities.size() > 0) {
                mProductEntity = productEntities.get(0);
                return mProductEntity;
            } else {
                // An empty table yields a fresh entity that is not cached, so the next call
                // queries the database again.
                return new ProductEntity();
            }
        }
        return mProductEntity;
    }

}

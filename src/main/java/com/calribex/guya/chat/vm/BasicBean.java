/*
 * Read-only model of a basic-data reply: getData returns a DataDTO that groups the user entity,
 * app settings, gift and banner lists, product lists and country info, all filled only by parsing
 * since DataDTO has no setters. The user, settings, gift and banner values are parsed straight
 * into the room.data entity types. Inside CountryInfoDTO, CountriesDTO is the one part changed
 * after parsing: its selection flag has a setter, and entries can also be built by hand.
 */
package com.calribex.guya.chat.vm;

import com.calribex.guya.chat.room.data.BannersEntity;
import com.calribex.guya.chat.room.data.BasicEntity;
import com.calribex.guya.chat.room.data.GiftsEntity;
import com.calribex.guya.chat.room.data.UserEntity;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of common/basic-data: the user, app settings, gifts, banners, products and countries that
 * the splash screen caches before the home page opens.
 */
public class BasicBean {

    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private UserEntity userInfo;
        private BasicEntity basicData;
        /**
         * Gifts and banners arrive as lists; with no default, an absent key leaves them null
         * rather than empty.
         */
        private List<GiftsEntity> gifts;
        private List<BannersEntity> banners;
        private ProductInfoBean productInfo;
        private CountryInfoDTO countryInfo;

        public UserEntity getUserInfo() {
            return userInfo;
        }

        public BasicEntity getBasicData() {
            return basicData;
        }

        public List<GiftsEntity> getGifts() {
            return gifts;
        }

        public List<BannersEntity> getBanners() {
            return banners;
        }

        public ProductInfoBean getProductInfo() {
            return productInfo;
        }

        public CountryInfoDTO getCountryInfo() {
            return countryInfo;
        }

        /**
         * Region and country of the user, and the countries a payment can be made from.
         */
        public static class CountryInfoDTO {
            /**
             * region and country are held apart from countries, and nothing here checks that
             * country names an entry of that list.
             */
            private String region;
            private String country;
            private List<CountriesDTO> countries;

            public String getRegion() {
                return region;
            }

            public String getCountry() {
                return country;
            }

            public List<CountriesDTO> getCountries() {
                return countries;
            }

            /**
             * A country as {name, iconUrl}; showName and selectCountry are filled in on the phone.
             */
            public static class CountriesDTO extends BaseBean {
                /**
                 * Maps the JSON key "name" to nameX; without the annotation Gson would look for a
                 * key named "nameX" and leave this null.
                 */
                @SerializedName("name")
                private String nameX;
                private String showName;
                private String iconUrl;
                private boolean selectCountry;

                /**
                 * No-argument constructor lets Gson build entries while parsing, leaving showName
                 * and selectCountry at null and false unless the reply carries them.
                 */
                public CountriesDTO() {
                }

                /**
                 * Builds an entry from values given in code rather than from a reply.
                 */
                public CountriesDTO(String nameX, String showName, String iconUrl, boolean selectCountry) {
                    this.nameX = nameX;
                    this.showName = showName;
                    this.iconUrl = iconUrl;
                    this.selectCountry = selectCountry;
                }

                public String getNameX() {
                    return nameX;
                }

                public String getShowName() {
                    return showName;
                }

                public String getIconUrl() {
                    return iconUrl;
                }

                public boolean isSelectCountry() {
                    return selectCountry;
                }

                /**
                 * The only setter, so toggling selection is the one change a parsed entry accepts.
                 */
                public void setSelectCountry(boolean selectCountry) {
                    this.selectCountry = selectCountry;
                }
            }
        }
    }
}

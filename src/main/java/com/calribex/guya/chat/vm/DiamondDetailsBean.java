/*
 * Models a paged diamond-history response: code and result wrap a data object whose flows list
 * holds one entry per balance change. Each FlowsDTO turns its raw fields into display values.
 * diamond and direction give a signed amount string and a matching color, categoryId looks up a
 * title in the string array R.array.k, and finishedTime gives a formatted time.
 */
package com.calribex.guya.chat.vm;

import android.graphics.Color;
import android.text.TextUtils;

import com.calribex.guya.chat.R;
import com.calribex.guya.chat.ui.MxApplication;
import com.calribex.guya.chat.utils.TimeUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DiamondDetailsBean {

    /**
     * code : 0
     * result : 1
     * data : {"flows":[{"title":"android","diamond":5,"finishedTime":1647515268147,"pageId":1}]}
     */

    private int code;
    private int result;
    private DataDTO data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public static class DataDTO {
        private List<FlowsDTO> flows;

        public List<FlowsDTO> getFlows() {
            return flows;
        }

        public void setFlows(List<FlowsDTO> flows) {
            this.flows = flows;
        }

        /**
         * One balance change; the getters for diamond, title and finishedTime return display
         * values, so none of those raw values can be read back through a getter.
         */
        public static class FlowsDTO {

            private String categoryId; //99999：默认标题
            private int diamond;  // 钻石+-
            private long finishedTime;
            /**
             * 0 marks an amount shown with "+", and any other value one shown with "-"; it is only
             * checked when diamond is positive.
             */
            private int direction;
            private int pageId;
            private String title;

            /**
             * diamond 显示字符
             */
            public String getDiamond() {
                // Examples: diamond 5 with direction 0 gives "+5", and with direction 1 gives
                // "-5"; diamond 0 gives "0" and diamond -3 gives "-3", whatever the direction.
                if (diamond > 0) {
                    if (direction == 0) {
                        return "+" + diamond;
                    } else {
                        return "-" + diamond;
                    }
                } else {
                    return diamond + "";
                }
            }
            
            public int getColor() {
                // The other color is returned only for a positive diamond with direction 0, which
                // is the "+" case of getDiamond; every other case keeps this one.
                int color = Color.parseColor("#9636F0");
                if (diamond > 0) {
                    if (direction == 0) {
                        return Color.parseColor("#0DE78D");
                    }
                } 
                return color;
            }

            public void setDiamond(int diamond) {
                this.diamond = diamond;
            }

            /**
             * 标题
             */
            public String getTitle() {
                // init local map
                Map<String,String> uriParamsMap = new HashMap<>();
                // The map is rebuilt from resources on every call; each entry is read as
                // key#value, and the key is matched against categoryId.
                String[] uriDatas = MxApplication.context.getResources().getStringArray(R.array.k);

                for (String uriData : uriDatas) {
                    String[] args = uriData.split("#");
                    // If a key repeats, the later entry wins, because put replaces the earlier
                    // value.
                    uriParamsMap.put(args[0], args[1]);
                }

                String url = uriParamsMap.get(categoryId);
                if (TextUtils.isEmpty(url)) {
                    // An unknown or null categoryId falls back to the "99999" entry; if that entry
                    // is also missing, the title is null.
                    url = uriParamsMap.get("99999");
                }
                // The looked-up text overwrites the title field, so any value set through setTitle
                // or parsing is replaced on each call.
                title = url;
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getCategoryId() {
                return categoryId;
            }

            public void setCategoryId(String categoryId) {
                this.categoryId = categoryId;
            }

            public int getDirection() {
                return direction;
            }

            public void setDirection(int direction) {
                this.direction = direction;
            }

            public int getPageId() {
                return pageId;
            }

            public void setPageId(int pageId) {
                this.pageId = pageId;
            }

            public String getFinishedTime() {
                return TimeUtils.buildTimeTextGuYa(finishedTime);
            }

            public void setFinishedTime(long finishedTime) {
                this.finishedTime = finishedTime;
            }
        }
    }
}

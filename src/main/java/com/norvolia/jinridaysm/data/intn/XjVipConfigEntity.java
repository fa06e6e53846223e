/*
 * Membership plan list reply: a status code and one entry per plan, each with a numeric id and
 * display strings.
 */
package com.norvolia.jinridaysm.data.intn;

import java.io.Serializable;
import java.util.List;

/**
 * 会员价格套餐列表
 */
public class XjVipConfigEntity implements Serializable {
    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Prices, units and the annual, isRecommend and permanent flags are all strings, so no
     * arithmetic or boolean parsing happens in this class.
     */
    public static class DataBean implements Serializable {
        private int id;
        private String annual;
        private String isRecommend;
        private String permanent;
        private String viewPrice;
        private String viewUnit;
        private String originalPrice;

        /**
         * The only numeric field; the rest are returned exactly as deserialized.
         */
        public int getId() {
            return id;
        }

        public String getAnnual() {
            return annual;
        }

        public String getIsRecommend() {
            return isRecommend;
        }

        public String getPermanent() {
            return permanent;
        }

        public String getViewPrice() {
            return viewPrice;
        }

        public String getViewUnit() {
            return viewUnit;
        }

        public String getOriginalPrice() {
            return originalPrice;
        }
    }
}

package com.norvolia.jinridaysm.data.intn;

import java.io.Serializable;
import java.util.List;

/**
 * 会员价格套餐列表
 */
public class XjVipConfigEntity implements Serializable {
    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private int id;
        private String annual;
        private String isRecommend;
        private String permanent;
        private String viewPrice;
        private String viewUnit;
        private String originalPrice;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getAnnual() {
            return annual;
        }

        public void setAnnual(String annual) {
            this.annual = annual;
        }

        public String getIsRecommend() {
            return isRecommend;
        }

        public void setIsRecommend(String isRecommend) {
            this.isRecommend = isRecommend;
        }

        public String getPermanent() {
            return permanent;
        }

        public void setPermanent(String permanent) {
            this.permanent = permanent;
        }

        public String getViewPrice() {
            return viewPrice;
        }

        public void setViewPrice(String viewPrice) {
            this.viewPrice = viewPrice;
        }

        public String getViewUnit() {
            return viewUnit;
        }

        public void setViewUnit(String viewUnit) {
            this.viewUnit = viewUnit;
        }

        public String getOriginalPrice() {
            return originalPrice;
        }

        public void setOriginalPrice(String originalPrice) {
            this.originalPrice = originalPrice;
        }
    }
}

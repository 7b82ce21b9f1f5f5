/*
 * Holds the category tree returned by the server: a list of first-level categories, each with a
 * number, a name, two icon image names and a list of second-level categories. Both levels also
 * carry an isSelected flag that the category adapters set and read to draw and track the chosen
 * row. The outer class and both nested classes implement Serializable, as every object inside a
 * serialized response must for Java serialization to succeed.
 */
package com.ixrodor.qianxian.features.store.model;

import com.ixrodor.qianxian.network.response.BaseResponse;

import java.io.Serializable;
import java.util.List;

/**
 * 获取商品分类
 */


public class CategoryBeanResponse extends BaseResponse implements Serializable {


    /**
     * First-level categories; the field stays null until setData is called, and getData then
     * returns null.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private int c1SysNo;
        private String c1Name;
        private List<C2ListBean> c2List;
        /**
         * Selection state for the first-level list; it is false after construction, so no row
         * counts as selected until code sets one.
         */
        private boolean isSelected;


        private String iconImageNmaeBefore;
        private String iconImageNmaeAfter;




        public String getIconImageNmaeBefore() {
            return iconImageNmaeBefore;
        }

        public void setIconImageNmaeBefore(String iconImageNmaeBefore) {
            this.iconImageNmaeBefore = iconImageNmaeBefore;
        }

        public String getIconImageNmaeAfter() {
            return iconImageNmaeAfter;
        }

        public void setIconImageNmaeAfter(String iconImageNmaeAfter) {
            this.iconImageNmaeAfter = iconImageNmaeAfter;
        }



        public boolean getIsSelected() {
            return isSelected;
        }

        public void setIsSelected(boolean isSelected) {
            this.isSelected = isSelected;
        }


        public String getC1Name() {
            return c1Name;
        }

        public void setC1Name(String c1Name) {
            this.c1Name = c1Name;
        }


        public int getC1SysNo() {
            return c1SysNo;
        }

        public void setC1SysNo(int c1SysNo) {
            this.c1SysNo = c1SysNo;
        }

        public List<C2ListBean> getC2List() {
            return c2List;
        }

        public void setC2List(List<C2ListBean> c2List) {
            this.c2List = c2List;
        }

        public static class C2ListBean implements Serializable {

            private int c2sysno;
            private String c2name;
            /**
             * The same kind of selection flag for the second-level list, also false by default.
             */
            private boolean isSelected;

            public boolean getIsSelected() {
                return isSelected;
            }

            public void setIsSelected(boolean isSelected) {
                this.isSelected = isSelected;
            }

            public int getC2sysno() {
                return c2sysno;
            }

            public void setC2sysno(int c2sysno) {
                this.c2sysno = c2sysno;
            }

            public String getC2name() {
                return c2name;
            }

            public void setC2name(String c2name) {
                this.c2name = c2name;
            }
        }
    }
}

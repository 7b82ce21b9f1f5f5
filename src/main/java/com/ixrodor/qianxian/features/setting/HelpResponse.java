/*
 * Response model for the help menu request: data holds the list of entries, each with a display
 * name, a target URL and a page title, which HelpActivity turns into rows. dataComplement and
 * dataAD are kept as untyped objects.
 */
package com.ixrodor.qianxian.features.setting;

import com.ixrodor.qianxian.network.response.BaseResponse;

import java.util.List;

public class HelpResponse extends BaseResponse{

    private Object dataComplement;

    public Object getDataComplement() {
        return dataComplement;
    }

    public void setDataComplement(Object dataComplement) {
        this.dataComplement = dataComplement;
    }

    private Object dataAD;

    public Object getDataAD() {
        return dataAD;
    }

    public void setDataAD(Object dataAD) {
        this.dataAD = dataAD;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    private List<DataBean> data;

    /**
     * One help topic: MenuName labels the row, and MenuUrl and MenuTitle are passed to the web
     * page opened on tap.
     */
    public static class DataBean {

        private String MenuName;
        private String MenuUrl;
        private String MenuTitle;

        public String getMenuName() {
            return MenuName;
        }

        public void setMenuName(String MenuName) {
            this.MenuName = MenuName;
        }

        public String getMenuUrl() {
            return MenuUrl;
        }

        public void setMenuUrl(String MenuUrl) {
            this.MenuUrl = MenuUrl;
        }

        public String getMenuTitle() {
            return MenuTitle;
        }

        public void setMenuTitle(String MenuTitle) {
            this.MenuTitle = MenuTitle;
        }
    }
}

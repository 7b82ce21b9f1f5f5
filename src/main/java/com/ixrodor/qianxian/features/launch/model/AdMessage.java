/*
 * Holds one launch advert picture. Because it is Serializable, it can be put into an Intent or a
 * Bundle. Its jump target reuses the home page's ValueAppBean type.
 */
package com.ixrodor.qianxian.features.launch.model;

import com.ixrodor.qianxian.features.home.model.HomeBeanResponse;

import java.io.Serializable;

/**
 * One advert picture of LauncherAdvertise.PicUrl: the picture's URL, its jump code and the jump target.
 */
public class AdMessage implements Serializable {

    /**
     * The capitalised names follow the JSON keys, so renaming them breaks the mapping.
     */
    private String Content;
    private int Type;
    /**
     * ValueAppBean must itself be Serializable, or serializing an AdMessage fails at run time.
     */
    private HomeBeanResponse.DataBean.ListBean.ValueAppBean Url;

    public String getContent() {
        return Content;
    }

    public void setContent(String Content) {
        this.Content = Content;
    }

    public int getType() {
        return Type;
    }

    public void setType(int Type) {
        this.Type = Type;
    }

    public HomeBeanResponse.DataBean.ListBean.ValueAppBean getUrl() {
        return Url;
    }

    public void setUrl(HomeBeanResponse.DataBean.ListBean.ValueAppBean Url) {
        this.Url = Url;
    }
}

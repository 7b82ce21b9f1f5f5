/*
 * Carries the result of the recommended-city request: the success flag goes to BaseEvent, the
 * ErrorInfo comes from the constructor, and the RecommendCityBean stays null until
 * setRecommendCityBean runs.
 */
package com.ixrodor.qianxian.features.authentication.model;

import com.ixrodor.qianxian.base.BaseEvent;
import com.ixrodor.qianxian.network.response.ErrorInfo;

public class RecommendCityEvent extends BaseEvent {

    private ErrorInfo errorInfo;

    public RecommendCityEvent(boolean success, ErrorInfo errorinfo) {
        super(success);
        this.errorInfo = errorinfo;
    }

    public RecommendCityBean getRecommendCityBean() {
        return recommendCityBean;
    }

    public void setRecommendCityBean(RecommendCityBean recommendCityBean) {
        this.recommendCityBean = recommendCityBean;
    }

    /**
     * Declared after its accessors; in Java the position has no effect on their use.
     */
    private RecommendCityBean recommendCityBean;

    public ErrorInfo getErrorInfo() {
        return errorInfo;
    }

    public  void setErrorInfo(ErrorInfo errorinfo) {
        this.errorInfo = errorinfo;
    }

}

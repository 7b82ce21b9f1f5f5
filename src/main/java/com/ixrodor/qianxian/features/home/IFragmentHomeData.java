package com.ixrodor.qianxian.features.home;

import com.ixrodor.qianxian.features.home.model.HomeBeanResponse;

/**
 * Implemented by the home activity, so that HomeLogic can hand fetched data on to its fragments.
 */
public interface IFragmentHomeData {
    /**
     * 获取首页数据向Fragment传输数据
     *
     * @param type           类型
     * @param homeBeanResult 首页数据
     */
    void getFragmentHomeData(int type, HomeBeanResponse homeBeanResult);

}

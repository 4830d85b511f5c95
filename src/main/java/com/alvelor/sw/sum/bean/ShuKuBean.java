package com.alvelor.sw.sum.bean;

import java.util.List;

/**
 * A library response: the books sit in the top-level dataList.
 */
public class ShuKuBean {

    private List<DataListBean> dataList;

    public List<DataListBean> getDataList() {
        return dataList;
    }

    /**
     * The same seven book fields as a rankings row.
     */
    public static class DataListBean extends PaiHangListBean.DataBean.DataListBean {
    }
}

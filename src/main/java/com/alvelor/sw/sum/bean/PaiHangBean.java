package com.alvelor.sw.sum.bean;

import java.util.List;

/**
 * Tabs of the 排行.json and 书库.json assets: each item names a tab and the URL of its book list.
 */
public class PaiHangBean {

    private List<ItemBean> item;

    public List<ItemBean> getItem() {
        return item;
    }

    public static class ItemBean {
        private String name;
        private String actionUrl;

        public String getName() {
            return name;
        }

        public String getActionUrl() {
            return actionUrl;
        }
    }
}

/*
 * Gson beans for one news tab: NewsBean lists DataBean articles, each with a title, html text,
 * cover URL, publish date string and poster name. They can only be read. Each field name must
 * match its JSON key, and keys that are absent stay null.
 */
package com.alvelor.sw.sum.bean;

import java.util.List;

/**
 * Articles of one news tab, as in the 资讯/技巧/攻略 assets.
 */
public class NewsBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        private String html;
        private String coverUrl;
        private String publishDateStr;
        private String posterScreenName;

        public String getTitle() {
            return title;
        }

        public String getHtml() {
            return html;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public String getPublishDateStr() {
            return publishDateStr;
        }

        public String getPosterScreenName() {
            return posterScreenName;
        }
    }
}

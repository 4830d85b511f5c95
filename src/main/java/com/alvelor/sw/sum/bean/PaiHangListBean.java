/*
 * Gson beans for a rankings response. The book rows sit two levels down, in data.dataList, and
 * each row has the same seven text fields as a home-section book. The rows can only be read, and a
 * field whose key is missing stays null.
 */
package com.alvelor.sw.sum.bean;

import java.util.List;

/**
 * A rankings response: the books sit in data.dataList.
 */
public class PaiHangListBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Null when the response has no dataList key, as well as when data itself is missing.
         */
        private List<DataListBean> dataList;

        public List<DataListBean> getDataList() {
            return dataList;
        }

        /**
         * ShuKuBean.DataListBean extends this row, so adding or renaming a field here changes how
         * both the rankings and the library responses are parsed.
         */
        public static class DataListBean {
            private String bookid;
            private String newBookName;
            private String authorName;
            private String wordCount;
            private String intro;
            private String cover;
            private String categoryName;

            public String getBookid() {
                return bookid;
            }

            public String getNewBookName() {
                return newBookName;
            }

            public String getAuthorName() {
                return authorName;
            }

            public String getWordCount() {
                return wordCount;
            }

            public String getIntro() {
                return intro;
            }

            public String getCover() {
                return cover;
            }

            public String getCategoryName() {
                return categoryName;
            }
        }
    }
}

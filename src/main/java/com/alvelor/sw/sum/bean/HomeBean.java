/*
 * Gson beans for the book sections. HomeBean holds the sections, each DataBean holds a section
 * name and its books, and each ListBean holds one book's id, name, author, word count, intro,
 * cover and category. Gson fills the private fields by name, so each field name must match its
 * JSON key, and keys missing from the JSON leave the field null. ListBean has setters for six of
 * its seven fields; categoryName can only be read.
 */
package com.alvelor.sw.sum.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Book sections, as in the 首页.json asset and the indexys response: each section has a name and
 * its books.
 */
public class HomeBean {

    /**
     * Null when the JSON has no data key, so callers that read getData() directly need that key to
     * be present.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        /**
         * The section's books, in their JSON order; the test reads the first book of each section
         * as row 0 of its list.
         */
        private List<ListBean> list;

        public String getName() {
            return name;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One book. Serializable because it travels to BookActivity as the "BookDes" extra.
         */
        public static class ListBean implements Serializable {
            /**
             * A fixed id lets a ListBean written into the BookDes extra be read back even after
             * the class gains or loses members.
             */
            private static final long serialVersionUID = 1L;

            /**
             * The id that tells books apart; the test checks it on the book read back from the
             * opened screen's extra.
             */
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

            /**
             * The setters let code fill a ListBean without Gson.
             */
            public void setBookid(String bookid) {
                this.bookid = bookid;
            }

            public String getNewBookName() {
                return newBookName;
            }

            public void setNewBookName(String newBookName) {
                this.newBookName = newBookName;
            }

            public String getAuthorName() {
                return authorName;
            }

            public void setAuthorName(String authorName) {
                this.authorName = authorName;
            }

            public String getWordCount() {
                return wordCount;
            }

            public void setWordCount(String wordCount) {
                this.wordCount = wordCount;
            }

            public String getIntro() {
                return intro;
            }

            public void setIntro(String intro) {
                this.intro = intro;
            }

            public String getCover() {
                return cover;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            public String getCategoryName() {
                return categoryName;
            }
        }
    }
}

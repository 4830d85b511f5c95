package com.alvelor.sw.sum.bean;

import java.util.List;

/**
 * A chapterRead response: the chapters returned, each with its id, name and HTML content.
 */
public class BookDesBean {

    private List<ChapterListBean> chapterList;

    public List<ChapterListBean> getChapterList() {
        return chapterList;
    }

    public static class ChapterListBean {
        private String id;
        private String name;
        private String content;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getContent() {
            return content;
        }
    }
}

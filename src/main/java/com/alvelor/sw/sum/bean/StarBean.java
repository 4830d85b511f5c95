/*
 * A LitePal model: extending DataSupport lets instances be saved to and queried from the local
 * database. Each private field below maps to a column and is reached through a plain getter and
 * setter pair.
 */
package com.alvelor.sw.sum.bean;

import org.litepal.crud.DataSupport;

public class StarBean extends DataSupport {

    /**
     * All five fields are strings, the ids included, so queries and comparisons on them work on
     * text.
     */
    private String chapterId;
    private String bookid;
    private String newBookName;
    private String authorName;
    private String cover;

    public String getChapterId() {
        return chapterId;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public String getBookid() {
        return bookid;
    }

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

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }
}

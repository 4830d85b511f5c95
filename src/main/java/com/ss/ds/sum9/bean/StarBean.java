/*
 * Holds one book record as plain string fields: chapter id, book id, name, author and cover, each
 * read and written through its own getter and setter. Extending LitePal's DataSupport lets that
 * library map these fields to a table and save or query instances.
 */
package com.ss.ds.sum9.bean;

import org.litepal.crud.DataSupport;

public class StarBean extends DataSupport {
    /**
     * Every field starts null and changes only through its setter.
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

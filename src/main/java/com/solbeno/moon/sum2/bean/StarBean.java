/*
 * Holds one saved book entry with a chapter id, book id, title, author name and cover; extending
 * LitePal's DataSupport lets LitePal store and query these objects as database rows.
 */
package com.solbeno.moon.sum2.bean;

import org.litepal.crud.DataSupport;

public class StarBean extends DataSupport {

    /**
     * LitePal persists these fields by name, so renaming one changes what it reads and writes.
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

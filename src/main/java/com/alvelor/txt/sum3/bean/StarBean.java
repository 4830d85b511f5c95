/*
 * Holds one saved book entry: its id, cover URL, author, title and a chapter id, with a getter and
 * setter for each field. Extending LitePal's DataSupport lets instances be saved to and read back
 * from the local database, with each private field stored as a column.
 */
package com.alvelor.txt.sum3.bean;

import org.litepal.crud.DataSupport;

/**
 * 收藏的数据BEAN
 */

public class StarBean extends DataSupport {
    private String  bookid;
    private String  cover;
    private String   authorName;  //作者
    private String   newBookName;  //书名
    private String   chapterId;   //章节id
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

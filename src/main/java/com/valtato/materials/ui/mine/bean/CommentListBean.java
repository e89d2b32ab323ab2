package com.valtato.materials.ui.mine.bean;

/**
 * The star count of one row of the review screen (starts at 5).
 */
public class CommentListBean {
    /**
     * An unset star reads as 0; nothing here limits the range.
     */
    private int star;

    public int getStar() {
        return star;
    }

    public void setStar(int star) {
        this.star = star;
    }
}

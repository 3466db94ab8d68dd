/*
 * A mutable row that is set through its setters after construction; status is a plain int, so a
 * value outside 0 to 2 is stored as given.
 */
package com.garrilix.common.bean;

/** One row of the extra-reward withdraw: "看第N个视频" and its state (0 to do, 1 current, 2 done). */
public class WithdrawExtraProgressBean {
    private String text;
    private int status;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}

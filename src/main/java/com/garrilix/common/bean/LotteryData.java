/*
 * title and kind are fixed by a constructor, and money and gold have no setter, so once the object
 * is filled only select changes, as the highlight moves from cell to cell.
 */
package com.garrilix.common.bean;

/** One cell of the nine-grid raffle: its prize (cash, gold or red packet) and whether the highlight is on it. */
public class LotteryData {
    private String title;
    /** "cash", "gold", "red" or "start" (the centre cell). */
    private String kind;
    private float money;
    private int gold;
    private boolean select;

    /**
     * Leaves every field empty, for readers that fill the fields directly.
     */
    public LotteryData() {
    }

    public LotteryData(String title, String kind) {
        this.title = title;
        this.kind = kind;
    }

    public String getTitle() {
        return title;
    }

    public String getKind() {
        return kind;
    }

    public float getMoney() {
        return money;
    }

    public int getGold() {
        return gold;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}

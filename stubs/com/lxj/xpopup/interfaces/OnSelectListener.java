package com.lxj.xpopup.interfaces;

/**
 * Stands in for XPopup's OnSelectListener (com.lxj.xpopup, not served): told which row of a list popup was tapped.
 */
public interface OnSelectListener {
    void onSelect(int position, String text);
}

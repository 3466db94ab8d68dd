package com.lxj.xpopup.enums;

/**
 * Stands in for XPopup's PopupAnimation (com.lxj.xpopup, not served): the show animation a caller asks for.
 * This stand-in shows and hides popups at once, so the value is only recorded.
 */
public enum PopupAnimation {
    /**
     * XPopup's enum has many more animations, but only this one exists here.
     */
    ScrollAlphaFromTop
}

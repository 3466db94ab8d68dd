package com.hjq.bar;

/** Stand-in for TitleBar's OnTitleBarListener (com.github.getActivity:TitleBar): clicks on the bar's three parts. */
public interface OnTitleBarListener {

    void onLeftClick(TitleBar titleBar);

    void onTitleClick(TitleBar titleBar);

    void onRightClick(TitleBar titleBar);
}

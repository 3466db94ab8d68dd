package com.lxj.xpopup.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

/**
 * Stands in for XPopup's BasePopupView (com.lxj.xpopup, not served).
 * A popup is a full-size FrameLayout laid over the host Activity's content (android.R.id.content): its
 * background (dimmed when hasShadowBg) dismisses the popup on a tap, and the popup's content, getImplLayoutId()
 * inflated into a container, sits in the middle. No animations.
 * show(): attach; on the first show (or the first after a dismiss) build the content and call onCreate();
 * then beforeShow(), onShow(), doAfterShow(). dismiss(): detach, onDismiss(), onDestroy(). Every popup here is
 * built for one showing, so every dismiss destroys it; showing it again builds it anew.
 * The popup is also a LifecycleOwner (created in onCreate, resumed while shown, destroyed on dismiss).
 */
public abstract class BasePopupView extends FrameLayout implements LifecycleOwner {
    /** Settings from XPopup.Builder (asCustom / asAttachList). */
    public PopupInfo popupInfo = new PopupInfo();
    /** XPopup puts popups in a Dialog window; here they sit in the activity's content view, so this stays null. */
    public Dialog dialog;

    private LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);
    private FrameLayout popupContentView;
    private boolean created;
    private boolean showing;

    public BasePopupView(@NonNull Context context) {
        super(context);
        // Only a tap on the background closes the popup, because nothing here handles the back
        // key, which reaches the activity; XPopup by default closes a popup on back.
        setOnClickListener(v -> dismiss());
    }

    /** The layout inflated as the popup's content; 0 for none. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Widest the content may be, in pixels; 0 for no limit. */
    protected int getMaxWidth() {
        return popupInfo.maxWidth;
    }

    protected void onCreate() {
    }

    protected void beforeShow() {
    }

    protected void onShow() {
    }

    protected void doAfterShow() {
    }

    protected void onDismiss() {
    }

    protected void onDestroy() {
    }

    public BasePopupView show() {
        if (showing) return this;
        ViewGroup host = activityOf(getContext()).getWindow().getDecorView().findViewById(android.R.id.content);
        setBackgroundColor(popupInfo.hasShadowBg ? popupInfo.shadowBgColor : Color.TRANSPARENT);
        host.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        showing = true;
        if (!created) {
            created = true;
            lifecycleRegistry = new LifecycleRegistry(this);
            initPopupContent();
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
            onCreate();
        }
        beforeShow();
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        onShow();
        doAfterShow();
        return this;
    }

    public void dismiss() {
        if (!showing) return;
        showing = false;
        ((ViewGroup) getParent()).removeView(this);
        onDismiss();
        created = false;
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        onDestroy();
    }

    public boolean isShow() {
        return showing;
    }

    public boolean isDismiss() {
        return !showing;
    }

    /** The container holding the popup's content, centred in the popup. */
    public View getPopupContentView() {
        return popupContentView;
    }

    /** The view inflated from getImplLayoutId(). */
    public View getPopupImplView() {
        return popupContentView.getChildAt(0);
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    /** Builds the content container; subclasses add to it or move it. */
    protected void initPopupContent() {
        removeAllViews();
        popupContentView = new FrameLayout(getContext()) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                super.onMeasure(limit(widthMeasureSpec, getMaxWidth()), limit(heightMeasureSpec, popupInfo.maxHeight));
            }
        };
        // Taps on the content stay there instead of reaching the dismissing background.
        popupContentView.setClickable(true);
        if (getImplLayoutId() != 0) {
            LayoutInflater.from(getContext()).inflate(getImplLayoutId(), popupContentView, true);
        }
        addView(popupContentView, new LayoutParams(
                popupInfo.popupWidth > 0 ? popupInfo.popupWidth : LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    private static int limit(int measureSpec, int max) {
        if (max <= 0 || MeasureSpec.getSize(measureSpec) <= max) return measureSpec;
        return MeasureSpec.makeMeasureSpec(max, MeasureSpec.getMode(measureSpec));
    }

    private static Activity activityOf(Context context) {
        while (!(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }
}

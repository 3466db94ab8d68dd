/*
 * Each view gets its own ClickListener, which holds the binding's callback and an int slot id.
 * onClick passes both to _internalCallbackOnClick, and its default passes them on to onClick(int,
 * View). One callback can therefore serve many views and tell them apart by the id.
 */
package unnamed;

import android.view.View;

/**
 * The click listener the data-binding compiler generates: it hands each click to its binding with
 * the id of the view's slot.
 */
public final class ClickListener implements View.OnClickListener {
    private final ClickCallback mListener;
    private final int mSourceId;

    public ClickListener(ClickCallback listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg_0) {
        mListener._internalCallbackOnClick(mSourceId, callbackArg_0);
    }

    /** Bindings override one of the two; the generated name hands on to the short one. */
    public interface ClickCallback {
        default void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
            onClick(sourceId, callbackArg_0);
        }

        /**
         * The default is empty, so a callback that overrides neither method ignores clicks.
         */
        default void onClick(int sourceId, View callbackArg_0) {
        }
    }
}

/*
 * Every method has a default, so a dialog can call onConfirm while a screen overrides only
 * onSelect; a screen that overrides onConfirm skips onSelect.
 */
package unnamed;

/**
 * What a choice dialog reports: the choice was confirmed (and stored), or the dialog was closed.
 * Some screens take the confirmed choice as onSelect.
 */
public interface SelectCallback {
    default void onConfirm() {
        onSelect();
    }

    default void onSelect() {
    }

    default void onCancel() {
    }
}

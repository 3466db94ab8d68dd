package unnamed;

import android.widget.Toast;

import com.garrilix.common.app.App;

/** A short toast on the app's context; show, showShort and showToast are one job. */
public class ToastUtils {
    public static void showShort(String text) {
        if (text == null) return;
        Toast.makeText(App.context, text, Toast.LENGTH_SHORT).show();
    }

    public static void show(String text) {
        showShort(text);
    }

    public static void showToast(String text) {
        showShort(text);
    }
}

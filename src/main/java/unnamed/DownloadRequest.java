/*
 * A request is made with newInstance or create, filled in through the setters, and then started.
 * start fixes the target file on the calling thread and gives the work to one static single-thread
 * executor, so downloads from every instance run one at a time in order. The worker streams the
 * url into the file while hashing it, checks the hash against md5, and posts the outcome text to
 * the main thread. There notifyResult shows it under one fixed notification id, so each result
 * replaces the previous one.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.garrilix.common.app.App;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Downloads a file (the update apk) into the app's download folder off the main thread. With an MD5
 * given, a file whose MD5 differs is deleted and the download fails. The outcome is shown as a
 * notification with the icon given. create()/newInstance(context) and setFileName/setName are one job.
 */
public class DownloadRequest {
    private static final String CHANNEL_ID = "download";
    private static final int NOTIFICATION_ID = 1002;
    /**
     * This executor is static and never shut down; its one thread serves all instances for the
     * life of the process.
     */
    private static final ExecutorService IO = Executors.newSingleThreadExecutor();

    private final Context context;
    private String fileName;
    private String url;
    private int iconRes;
    private String md5;

    private DownloadRequest(Context context) {
        // Keeps the application context, so a request that outlives its activity does not hold on
        // to the activity.
        this.context = context.getApplicationContext();
    }

    public static DownloadRequest newInstance(Context context) {
        return new DownloadRequest(context);
    }

    public static DownloadRequest create() {
        return newInstance(App.context);
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setName(String name) {
        setFileName(name);
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    /** The expected MD5 (hex); "" skips the check. */
    public void setMd5(String md5) {
        this.md5 = md5;
    }

    /** Where the file is written. */
    public File getFile() {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        // When there is no external files directory, the file goes to internal storage.
        return new File(dir != null ? dir : context.getFilesDir(), fileName);
    }

    public void start() {
        File file = getFile();
        // url, md5, iconRes and fileName are read when the worker runs, not captured here; only
        // the file is fixed at this point.
        IO.execute(() -> {
            String result;
            try {
                String actual = download(file);
                // A null or empty md5 accepts any file. Otherwise hex case is ignored, so an
                // upper-case md5 still matches the lower-case digest.
                if (TextUtils.isEmpty(md5) || md5.equalsIgnoreCase(actual)) {
                    result = "下载完成";
                } else {
                    file.delete();
                    result = "下载失败：文件校验不通过";
                }
            } catch (Exception e) {
                // Any failure, including one partway through writing, also removes whatever was
                // written.
                file.delete();
                result = "下载失败";
            }
            // A separate final copy is needed because result is assigned in several branches, and
            // the lambda may capture only effectively final locals.
            String text = result;
            new Handler(Looper.getMainLooper()).post(() -> notifyResult(text));
        });
    }

    /** Writes the url's bytes to file and returns their MD5 (lower-case hex). */
    private String download(File file) throws Exception {
        MessageDigest digest = MessageDigest.getInstance("MD5");
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try (InputStream in = connection.getInputStream(); FileOutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                digest.update(buffer, 0, n);
            }
        } finally {
            connection.disconnect();
        }
        // BigInteger(1, …) reads the bytes as a positive number, and %032x pads with zeros, so a
        // digest that starts with zero bytes still gives 32 digits.
        return String.format("%032x", new BigInteger(1, digest.digest()));
    }

    private void notifyResult(String text) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel that already exists does not add a second one, so doing it for
            // every notification is harmless.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "下载", NotificationManager.IMPORTANCE_LOW));
        }
        manager.notify(NOTIFICATION_ID, new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(iconRes)
                .setContentTitle(fileName)
                .setContentText(text)
                .build());
    }
}

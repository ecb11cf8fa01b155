/*
 * Simulates a firmware update for the page. startCheck fetches the image header from a URL on an
 * AsyncTask, filling imageInfo and moving status from 23 to 21, or to 27 on failure. startUpdate
 * sets progress to 20, and each getPercents poll then advances it by 20 up to 100. At 100, status
 * becomes 16 and updateHandler is posted through DeviceUtils.
 */
package unnamed;

import android.os.AsyncTask;
import android.webkit.JavascriptInterface;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;

public class FirmwareUpdate extends EdlHostBase {
    /**
     * Percent done, in steps of 20 between 0 and 100; only startUpdate and getPercents change it.
     */
    private int progress = 0;
    /**
     * 0 before any check or update, 2 right after startCheck, and 1 once the check message has
     * been read or an update has started.
     */
    private int state = 0;
    ImageInfo imageInfo = new ImageInfo();
    /**
     * Written by the fetch task's background thread and read from the bridge thread, hence
     * volatile.
     */
    volatile int status = 21;
    /**
     * Told when an update has run to 100%. The emulated box restarts no firmware (JsStbApi's "reboot"
     * command likewise does nothing), so by default nothing more happens.
     */
    UpdateHandler updateHandler = () -> { };

    /** What happens once an update has finished. */
    interface UpdateHandler {
        void onFinished();
    }

    public FirmwareUpdate(WebViewWrapper view) {
        super(view);
    }

    @JavascriptInterface
    public String getStatusStr() {
        String msg = "";
        if(this.state == 0) {
            msg = "";
        }
        else if(this.state == 2) {
            msg = "File check finished";
            // The check message is shown once: moving to state 1 makes the next call report
            // progress instead, e.g. progress 40 gives Updating... and progress 100 gives
            // Finished.
            this.state = 1;
        }
        else if(this.state == 1) {
            if(this.progress == 0) {
                msg = "IDLE";
            }
            else if(this.progress > 0 && this.progress < 100) {
                msg = "Updating...";
            }
            else if(this.progress == 100) {
                msg = "Finished";
            }
        }

        return msg;
    }

    @JavascriptInterface
    public int getStatus() {
        return this.status;
    }

    @JavascriptInterface
    public int getPercents() {
        // Returns the value from before this call's step. After startUpdate, polls return 20, 40,
        // 60, 80 and then 100 forever. Progress reaches 100 during the fourth poll, and every poll
        // from then on sets 16 again and posts the handler again.
        int progress = this.progress;
        if(this.progress < 100) {
            this.progress += 20;
        }

        if(this.progress == 100) {
            this.status = 16;
            DeviceUtils.post(this.getContext(), () -> updateHandler.onFinished());
        }

        return progress;
    }

    @JavascriptInterface
    public int getActiveBank() {
        // The platform's GetCurrentBank result must be an Integer, or the cast throws.
        return ((Integer)(this.getPlatform().call("GetCurrentBank"))).intValue();
    }

    @JavascriptInterface
    public int GetFlashBankCount() {
        return logStubReturn(2);
    }

    @JavascriptInterface
    public void startCheck(String uri) {
        logStub(new Object[]{uri});
        this.state = 2;
        this.status = 23;
        // The fetch runs off the calling thread, so the image getters return null or earlier
        // values until it finishes.
        new ImageInfoFetchTask().execute(new String[]{uri});
    }

    @JavascriptInterface
    public String getImageVersionStr() {
        // Each image getter returns whatever the last fetch stored, or null if no line with that
        // prefix has been seen yet.
        return logStubReturn(this.imageInfo.version);
    }

    @JavascriptInterface
    public String getImageDateStr() {
        return logStubReturn(this.imageInfo.date);
    }

    @JavascriptInterface
    public String getImageDescStr() {
        return logStubReturn(this.imageInfo.description);
    }

    @JavascriptInterface
    public void startUpdate(int bank, String url) {
        logStub(new Object[]{Integer.valueOf(bank), url});
        this.state = 1;
        this.status = 6;
        this.progress = 20;
        // The image fields are saved to settings only when the check found all three; otherwise
        // state, status and progress still change but nothing is saved.
        if((imageInfo.version == null || imageInfo.description == null) || imageInfo.date == null) {
            return;
        }

        this.getSettings().put("image_version", imageInfo.version);
        this.getSettings().put("image_description", imageInfo.description);
        this.getSettings().put("image_date", imageInfo.date);
    }

    @JavascriptInterface
    public void startAutoUpdate(String url, boolean enabled) {
        logStub(new Object[]{url, Boolean.valueOf(enabled)});
    }

    @JavascriptInterface
    public void eventProgress() {
        logStub(new Object[0]);
    }

    @JavascriptInterface
    public void eventStateChanged() {
        logStub(new Object[0]);
    }

    /**
     * Reads the header lines of the image file at the given URL and copies the Date:, Image
     * Version: and Image Description: values into the enclosing imageInfo.
     */
    final class ImageInfoFetchTask extends AsyncTask {
        private ImageInfoFetchTask() {
            super();
        }

        ImageInfoFetchTask(byte unused) {
            this();
        }

        @Override
        protected final Object doInBackground(Object[] params) {
            return this.fetchImageInfo(((String[])params));
        }

        private String fetchImageInfo(String... url) {
            String line;
            try {
                FirmwareUpdate.this.status = 23;
                URLConnection conn = new URL(url[0]).openConnection();
                conn.connect();
                BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                // Reading stops at end of stream or after the line starting with Start data..., so
                // only the header before the data is consumed.
                do {
                    line = reader.readLine();
                    if (line == null) {
                        break;
                    }
                    Object[] logArgs = new Object[]{line};
                    if (line.startsWith("Date:")) {
                        // substring drops exactly the prefix (5, 14 and 18 characters), so a line
                        // such as Date: x stores the value with its leading space.
                        FirmwareUpdate.this.imageInfo.date = line.substring(5);
                    } else if (line.startsWith("Image Version:")) {
                        FirmwareUpdate.this.imageInfo.version = line.substring(14);
                    } else if (line.startsWith("Image Description:")) {
                        FirmwareUpdate.this.imageInfo.description = line.substring(18);
                    }
                } while(!line.startsWith("Start data..."));

                reader.close();
                Object[] infoArgs = new Object[]{FirmwareUpdate.this.imageInfo.date, FirmwareUpdate.this.imageInfo.version, FirmwareUpdate.this.imageInfo.description};
                // The task always returns an empty string; the fetched values reach the page only
                // through imageInfo.
                FirmwareUpdate.this.status = 21;
                line = "";
            }
            catch(Exception e) {
                Logger.error(e);
                // Any failure, such as a malformed URL or a network error, sets status 27; fields
                // parsed before the error stay in imageInfo.
                FirmwareUpdate.this.status = 27;
                line = "";
            }


            return line;
        }
    }
    final static class ImageInfo {
        String date;
        String version;
        String description;

        private ImageInfo() {
            super();
        }

        ImageInfo(byte unused) {
            this();
        }
    }
}

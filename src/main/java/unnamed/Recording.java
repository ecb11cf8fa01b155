/*
 * Models one scheduled stream recording whose public fields are serialized with Gson and whose
 * work is done by ffmpeg. schedule waits until startTime and then runs a RecordingRunnable, which
 * starts ffmpeg and keeps its handle in disposable. Once that pipeline reports ready,
 * rescheduleStop arms a timer that calls stop at stopTime. Persisted codes go into state and
 * errorCode. Separate stage codes are handed to stateSubject for observers such as
 * TaskStateHandler: 1 scheduled, 2 running, 3 finished, -1 failed.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;
import android.annotation.SuppressLint;
import android.content.Context;

import java.util.Date;
import java.util.concurrent.TimeUnit;

public final class Recording implements FfmpegCommand.Listener, PvrTask {

    @SerializedName("id")
    public int id;
    /**
     * Values set by the code below: 1 started, 2 running or paused, 3 failed, 4 stopped.
     */
    @SerializedName("state")
    public int state;
    /**
     * Is 0 unless a failure sets it; setError stores -7, -8 or -10, or 5 for player error 11, and
     * RecordingErrorHandler stores -7.
     */
    @SerializedName("errorCode")
    public int errorCode;
    @SerializedName("fileName")
    public String fileName;
    @SerializedName("url")
    public String url;
    /**
     * Epoch milliseconds, compared against new Date().getTime(); stopTime uses the same unit.
     */
    @SerializedName("startTime")
    public long startTime;
    @SerializedName("stopTime")
    public long stopTime;
    /**
     * Carries stage codes, which differ from the values kept in state; for example markStarted
     * sets state 1 but hands 2 here.
     */
    transient EventRelay<Integer> stateSubject;
    private transient EventRelay<Object> resultSubject;
    /**
     * Handle of the running ffmpeg pipeline; RecordingRunnable replaces it, and stop calls a() on
     * it.
     */
    transient gmc disposable;
    /**
     * Stop-timer handle, replaced by each call to rescheduleStop.
     */
    private transient gmc timerDisposable;
    final transient Context context;

    public Recording(Context context) {
        this.stateSubject = EventRelay.b();
        this.resultSubject = EventRelay.b();
        this.disposable = null;
        this.timerDisposable = null;
        this.context = context;
    }

    @Override
    @SuppressLint({"DefaultLocale"})
    public final String toString() {
        return String.format("%s@%s {id: %d, state: %d, errorCode: %d, fileName: %s, url: %s, start: %d, stop: %d}", new Object[]{getClass().getSimpleName(), Integer.valueOf(hashCode()), Integer.valueOf(this.id), Integer.valueOf(this.state), Integer.valueOf(this.errorCode), this.fileName, this.url, Long.valueOf(this.startTime), Long.valueOf(this.stopTime)});
    }

    @Override
    public final int getId() {
        return this.id;
    }

    @Override
    public final long getStartTime() {
        return this.startTime;
    }

    @Override
    public final long getStopTime() {
        return this.stopTime;
    }

    /**
     * With doReschedule false, the new time takes effect only at the next rescheduleStop, which
     * RecordingReadyHandler calls.
     */
    public final void setStopTime(long stopTime, boolean doReschedule) {
        this.stopTime = stopTime;
        if (doReschedule) {
            rescheduleStop();
        }
    }

    @Override
    public final void setId(int id) {
        this.id = id;
    }

    @Override
    public final void schedule() {
        long now = new Date().getTime();
        long startAtTime = this.startTime - now;
        // A start time in the past gives a negative delay, which is clamped to 0 so recording
        // begins at once; for example, 5000 ms in the past gives -5000, then 0.
        if (startAtTime < 0) {
            startAtTime = 0;
        }
        new StringBuilder().append(startAtTime);
        // Observers receive 1 before the task is queued on the IoScheduler.
        this.stateSubject.a_(Integer.valueOf(1));
        IoScheduler.a().a().a(new RecordingRunnable(this), startAtTime, TimeUnit.MILLISECONDS);
    }

    final void rescheduleStop() {
        // Calls a() on the earlier timer unless it is null or b() returns true, so only one stop
        // timer is left pending.
        if (!(this.timerDisposable == null || this.timerDisposable.b())) {
            this.timerDisposable.a();
        }
        // A stopTime of 0 or less arms no timer, and a stopTime already past gives a delay of 0; a
        // stopTime 60000 ms ahead waits 60000 ms.
        if (this.stopTime > 0) {
            long stopAtTime = this.stopTime - new Date().getTime();
            new StringBuilder().append(stopAtTime / 1000);
            // stops the recording once the stop time is reached
            this.timerDisposable = IoScheduler.c().a(this::stop, stopAtTime > 0 ? stopAtTime : 0, TimeUnit.MILLISECONDS);
        }
    }

    /**
     * Cancels the stop timer, so that a failed recording keeps its error code.
     */
    final void cancelStop() {
        if (this.timerDisposable != null) {
            this.timerDisposable.a();
        }
    }

    /**
     * Sets failed state 3 and the given code, then hands -1 to observers.
     */
    private void fail(int errorCode) {
        new StringBuilder().append(errorCode);
        this.state = 3;
        this.errorCode = errorCode;
        this.stateSubject.a_(Integer.valueOf(-1));
    }

    @Override
    public final int stop() {
        // Sets state 4 and clears errorCode before touching the pipeline, and always returns 4,
        // even when disposable is null.
        this.state = 4;
        this.errorCode = 0;
        if (this.disposable != null) {
            if (this.disposable.b()) {
                Logger.a("Trying to stop task that is already stopped", new Object[0]);
            }
            this.disposable.a();
        } else {
            Logger.a("Record instance not found!", new Object[0]);
        }
        new StringBuilder().append(new Date());
        return 4;
    }

    @Override
    public final EventRelay<Integer> getStateSubject() {
        return this.stateSubject;
    }

    @Override
    public final EventRelay<Object> getResultSubject() {
        return this.resultSubject;
    }

    /**
     * FfmpegCommand callback: a start sets state 1 and hands stage 2 to observers.
     */
    @Override
    public final void markStarted() {
        this.state = 1;
        this.errorCode = 0;
        this.stateSubject.a_(Integer.valueOf(2));
    }

    @Override
    public final void markStopped() {
        // A stop sets state 4 and hands stage 3, the same result RecordingDoneHandler produces.
        this.state = 4;
        this.errorCode = 0;
        this.stateSubject.a_(Integer.valueOf(3));
    }

    @Override
    public final void markPaused() {
        // Pausing changes state only; nothing is handed to observers.
        this.state = 2;
        this.errorCode = 0;
    }

    @Override
    public final void setError(int playerError) {
        this.state = 3;
        // Player errors map to codes: 1 and 3 give -7, 2 gives -10, 10 gives -8 and 11 gives 5.
        // Any other error gives state 3 with errorCode 0.
        switch (playerError) {
            case 1:
            case 3:
                fail(-7);
                this.stateSubject.a_(Integer.valueOf(-1));
                return;
            case 2:
                fail(-10);
                this.stateSubject.a_(Integer.valueOf(-1));
                return;
            case 10:
                fail(-8);
                this.stateSubject.a_(Integer.valueOf(-1));
                return;
            case 11:
                fail(5);
                this.stateSubject.a_(Integer.valueOf(-1));
                return;
            default:
                this.state = 3;
                this.errorCode = 0;
                this.stateSubject.a_(Integer.valueOf(-1));
                return;
        }
    }
}

/*
 * Bridges page JavaScript to a recording service that the constructor binds. The ServiceConnection
 * stores the service and raises serviceBound, and getService wraps pvrService only while that flag
 * is set. CreateTask checks binding, count, times, range and file path before it builds and adds a
 * Recording, and answers with the new task id or a negative code. Lookups run through
 * findTaskById, and RemoveTask hands the id and type to TaskRemover, which calls back into
 * handleTaskType.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.webkit.JavascriptInterface;

import com.telvovia.stbemu.pvr.MagPvrService;

import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class PvrTaskBridge extends EdlHostBase {
    private ServiceConnection serviceConnection;
    private MagPvrService pvrService;
    /**
     * Raised by onServiceConnected and cleared by onServiceDisconnected; getService checks only
     * this flag, so after a disconnect the kept pvrService reference is not used.
     */
    private boolean serviceBound;
    /**
     * Cap on the size of service.recordings, checked by CreateTask. It starts at 10 and
     * SetMaxRecordingCnt stores any value, so 0 or below makes each CreateTask on a bound service
     * answer "-9".
     */
    private int maxRecordings;

    @JavascriptInterface
    public String CreateTask(String url, String fileName, String startTime, String endTime) {
        // Both times go through parseTimestamp, which turns unreadable text into 0; once the
        // service and count checks pass, the long overload rejects such a time with "-1".
        return CreateTask(url, fileName, parseTimestamp(startTime), parseTimestamp(endTime));
    }

    @JavascriptInterface
    public String GetAllTasks() {
        return (String) getService()
                .a((se<TaskSource, List>) TaskSource::getTasks)
                .a((se<List, String>) JsonUtils.getGson()::b)
                .c("[]");
    }

    @JavascriptInterface
    public String GetTasksByIDs(String ids) {
        ArrayList<Integer> idList = JsonUtils.getGson().a(ids, new ebi<List<Integer>>() {}.b);
        sa<MagPvrService> optional = getService();
        // Keeps only tasks whose getId is in idList; ids with no matching task are simply absent
        // from the reply.
        List<PvrTask> tasks = (List<PvrTask>) optional.d()
                .a((se<TaskSource, List>) TaskSource::getTasks)
                .b((se) (se<Iterable, sb>) sb::a)
                .a((sg<PvrTask>) task -> idList.contains(task.getId()))
                .b();
        String json = JsonUtils.getGson().b(tasks);
        Object[] params = new Object[1];
        params[0] = ids;
        return json;
    }

    @JavascriptInterface
    public String GetTaskByID(String taskId) {
        String json;
        int id;
        try {
            // Integer.valueOf throws NumberFormatException for non-numeric text and for null,
            // which lands in the catch below and yields "{}".
            id = Integer.valueOf(taskId);
            sa<PvrTask> optional = findTaskById(id);
            // TaskLookup ignores the value it is handed and builds the reply from this same
            // optional through toJson; "{}" is handed to c.
            json = (String) optional.a(new TaskLookup(optional))
                    .c("{}");
            Object[] msgParams = new Object[1];
            msgParams[0] = id;
        } catch (NumberFormatException e) {
            json = (String) "{}";
            Object[] msgParams = new Object[1];
            msgParams[0] = taskId;
        }
        return json;
    }

    @JavascriptInterface
    public void RemoveTask(String id, int type) {
        Object[] params = new Object[2];
        params[0] = id;
        params[1] = type;
        int taskId;
        try {
            // A non-numeric id goes to Logger.a and the call returns before the service is
            // touched, so nothing is removed.
            taskId = Integer.parseInt(id);
        } catch (NumberFormatException e) {
            Logger.a("Incorrect task id: %s", id);
            return;
        }
        // Hands the parsed id and the raw type to TaskRemover; an unknown type still removes the
        // recording, as handleTaskType shows.
        getService()
                .a(new TaskRemover(this, taskId, type));
    }

    @JavascriptInterface
    public int ChangeEndTime(String id, String newEnd) {
        Integer status;
        Object[] params = new Object[2];
        params[0] = id;
        params[1] = newEnd;
        int taskId;
        try {
            taskId = Integer.parseInt(id);
        } catch (NumberFormatException e) {
            // A non-numeric id answers -4 without touching the service.
            status = -4;
            Object[] msgParams = new Object[1];
            msgParams[0] = id;
            return status;
        }
        // The codes come from TaskUpdater (0, or -3 for a bad new end) and from the -4 and -1
        // literals handed to c here and in TaskEndTimeUpdater.
        status = ((Integer) getService()
                .a(new TaskEndTimeUpdater(this, taskId, newEnd))
                .c(-1))
                .intValue();
        Object[] msgParams = new Object[2];
        msgParams[0] = taskId;
        msgParams[1] = newEnd;
        return status;
    }

    @JavascriptInterface
    public void SetMaxRecordingCnt(int maxRecordings) {
        Object[] params = new Object[1];
        params[0] = maxRecordings;
        this.maxRecordings = maxRecordings;
    }

    public PvrTaskBridge(WebViewWrapper wrapper) {
        super(wrapper);
        serviceConnection = new ServiceConnection() {
            @Override
            public final void onServiceConnected(ComponentName name, IBinder service) {
                // The cast holds only when the binder is a PvrBinder; any other IBinder throws
                // ClassCastException here.
                MagPvrService.PvrBinder pvrBinder = (MagPvrService.PvrBinder) service;
                MagPvrService magPvrService = pvrBinder.service;
                // The activity the task notifications lead back to.
                magPvrService.activity = new WeakReference<>(getActivity());
                // pvrService is assigned before serviceBound is raised, so getService never wraps
                // the initial null once the flag is true.
                pvrService = magPvrService;
                serviceBound = true;
            }

            @Override
            public final void onServiceDisconnected(ComponentName name) {
                serviceBound = false;
            }
        };
        maxRecordings = 10;
        Intent serviceIntent = new Intent(getContext(), MagPvrService.class);
        // Binding is asynchronous, so calls made right after construction see serviceBound false
        // until onServiceConnected runs; BIND_AUTO_CREATE starts the service if it is not running.
        getContext().bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    private sa<MagPvrService> getService() {
        sa<MagPvrService> service;
        if (serviceBound) {
            service = sa.b(pvrService);
        } else {
            service = sa.a();
        }
        return service;
    }

    /**
     * Returns milliseconds since the epoch. Text matching yyyyMMddHHmmss is read in the default
     * locale and time zone, and text that pattern rejects is read as a possibly fractional seconds
     * count. Anything else, null included, gives 0.
     */
    static long parseTimestamp(String timeStr) {
        long time;
        try {
            try {
                Date date = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).parse(timeStr);
                time = date.getTime();
            } catch (ParseException e) {
                // Converts seconds to milliseconds, truncating toward zero: a rejected "2.5"
                // becomes 2500, and a NumberFormatException here reaches the outer catch.
                time = (long) (Double.valueOf(timeStr) * 1000);
            }
        } catch (Exception e) {
            Logger.b(e);
            // 0 marks failure; isValidTime rejects it in CreateTask, and TaskUpdater treats a
            // stopTime of 0 as invalid.
            time = 0;
        }
        return time;
    }

    static Integer getRecordingId(Recording task) {
        return task.id;
    }

    @JavascriptInterface
    public String CreateTask(String url, String fileName, long startTime, long endTime) {
        String taskId;
        Object[] params = new Object[4];
        params[0] = url;
        params[1] = fileName;
        params[2] = startTime;
        params[3] = endTime;
        // null is handed to c here, and a null service ends the call with "-1" before any other
        // check.
        MagPvrService service = getService()
                .c(null);
        if (service == null) {
            Logger.a("PVR service not initialized!", new Object[0]);
            taskId = "-1";
        } else if (service.recordings.size() >= maxRecordings) {
            taskId = "-9";
            Object[] msgParams = new Object[1];
            msgParams[0] = maxRecordings;
        } else if (!isValidTime(startTime) || !isValidTime(endTime)) {
            taskId = "-1";
        } else {
            boolean isTimerangeValid = true;
            Date startTimeDate = new Date(startTime);
            Date endTimeDate = new Date(endTime);

            if (startTimeDate.after(endTimeDate)) {
                isTimerangeValid = false;
                Logger.a("Start date is after end date: %s or %s", startTimeDate, endTimeDate);
            } else if (new Date(endTimeDate.getTime() - startTimeDate.getTime()).getTime() > TimeUnit.HOURS.toMillis(24)) {
                isTimerangeValid = false;
                Logger.a("Incorrect time range %s. Should be less then 24 hours", new Date(endTimeDate.getTime() - startTimeDate.getTime()));
            }

            if (!isTimerangeValid) {
                taskId = "-3";
            } else {
                Object[] timeParams = new Object[2];
                timeParams[0] = startTimeDate;
                timeParams[1] = endTimeDate;
                // The file name must start with one of these six storage prefixes; "USB-" is the
                // only relative one.
                boolean isValidPath = fileName.startsWith("/media/USB-")
                        || fileName.startsWith("/ram/media/USB-")
                        || fileName.startsWith("USB-")
                        || fileName.startsWith("/storage/")
                        || fileName.startsWith("/usbdisk")
                        || fileName.startsWith("/media/usbdisk");
                // Even with a valid prefix, any ".." segment rejects the name, so
                // "/storage/a/../b" fails while "/storage/a..b" passes.
                isValidPath = isValidPath && !hasParentSegment(fileName);

                if (!isValidPath) {
                    Logger.a("Wrong file name %s", fileName);
                    taskId = "-5";
                } else {
                    Recording recordingTask = new Recording(getContext());
                    recordingTask.url = url;
                    // The path is converted by getStorage().toLocalPath before it is stored, so
                    // the Recording keeps the converted name, not the one checked above.
                    fileName = getStorage().toLocalPath(fileName);
                    Object[] debugParams = new Object[2];
                    debugParams[0] = fileName;
                    debugParams[1] = fileName;
                    recordingTask.fileName = fileName;
                    recordingTask.startTime = startTime;
                    recordingTask.setStopTime(endTime, false);
                    // addRecording's Boolean, then TaskIdSupplier's id, then String.valueOf are
                    // chained with a, and "-4" is handed to c.
                    taskId = (String) getService()
                            .a((se<MagPvrService, Boolean>) service1 -> service1.addRecording(recordingTask))
                            .a(new TaskIdSupplier(recordingTask))
                            .a((se<Integer, String>) String::valueOf)
                            .c("-4");
                }
            }
        }
        return taskId;
    }

    private static boolean hasParentSegment(String path) {
        for (String segment : path.split("[/\\\\]")) {
            if (segment.equals("..")) {
                return true;
            }
        }
        return false;
    }

    private static boolean isValidTime(long time) {
        if (time > 0) {
            return true;
        }
        Logger.a("Incorrect time: %d", time);
        return false;
    }

    /**
     * Exactly one task must carry the id. None gives an empty result and more than one throws
     * IllegalStateException inside the lambda.
     */
    final sa<PvrTask> findTaskById(int taskId) {
        return getService()
                .a((se<TaskSource, List>) TaskSource::getTasks)
                .a((se<Iterable, sb>) sb::a)
                .a((se<sb, PvrTask>) stream -> {
                    sb matches = stream.a((sg<PvrTask>) it -> it.getId() == taskId);
                    if (!matches.a.hasNext()) {
                        return null;
                    }
                    Object match = matches.a.next();
                    if (matches.a.hasNext()) {
                        throw new IllegalStateException("Stream contains more than one element");
                    }
                    return (PvrTask) match;
                });
    }

    static String toJson(sa optional) {
        return JsonUtils.getGson().b(optional.b());
    }

    static sb toStream(PvrTask entry) {
        return sb.a(new PvrTask[]{entry});
    }

    static void logTask(PvrTask task) {
        Object[] params = new Object[1];
        params[0] = task;
    }

    static boolean matchesTaskId(int id, PvrTask task) {
        return task.getId() == id;
    }

    /**
     * Used by TaskRemover and, as toRecording, by TaskEndTimeUpdater; a PvrTask that is not a
     * Recording throws ClassCastException.
     */
    static Recording toRecordingEntry(PvrTask task) {
        return (Recording) task;
    }

    /**
     * Types 0 and 1 keep the file, types 2 and 3 delete recording.fileName through
     * getStorage().deleteFile, and other values go to Logger.a. The recording is removed in every
     * case, so type 7 still removes it.
     */
    final void handleTaskType(int type, MagPvrService pvr, Recording recording) {
        switch (type) {
            case 0: case 1:
                break;
            case 2: case 3:
                getStorage().deleteFile(recording.fileName);
                break;
            default:
                Logger.a("Incorrect type: %s", type);
        }
        pvr.removeRecording(recording);
    }

    static Recording toRecording(PvrTask task) {
        return (Recording) task;
    }
}

/*
 * Applies a new end time to one recording for ChangeEndTime. The text is turned into milliseconds
 * by parseTimestamp and passed to setStopTime with true, and the stored stopTime then decides the
 * reply.
 */
package unnamed;

import com.telvovia.stbemu.pvr.MagPvrService;

final class TaskUpdater implements se {
    private final PvrTaskBridge owner;
    private final MagPvrService service;
    private final String newEnd;

    @Override
    public final Object a(Object o) {
        Recording entry = (Recording) o;
        entry.setStopTime(PvrTaskBridge.parseTimestamp(newEnd), true);

        int result;
        // A stopTime of 0, or one before startTime, removes the recording and answers -3; for
        // example, startTime 5000 with stopTime 4000 takes this branch.
        if (entry.stopTime == 0 || entry.stopTime < entry.startTime) {
            result = -3;
            service.removeRecording(entry);
        } else {
            result = 0;
        }
        return result;
    }

    TaskUpdater(PvrTaskBridge pvrTaskBridge, String str, MagPvrService magPvrService) {
        owner = pvrTaskBridge;
        newEnd = str;
        service = magPvrService;
    }
}

/*
 * Runs inside ChangeEndTime with the bound service as the argument to a. It looks the task up with
 * the owner's findTaskById, casts it to Recording, and lets TaskUpdater apply the new end time,
 * with -4 handed to c.
 */
package unnamed;

import com.telvovia.stbemu.pvr.MagPvrService;

final class TaskEndTimeUpdater implements se {
    private final PvrTaskBridge owner;
    private final int taskId;
    private final String newEndTime;

    @Override
    public final Object a(Object o) {
        PvrTaskBridge owner = this.owner;
        int taskId = this.taskId;
        String newEndTime = this.newEndTime;
        MagPvrService service = (MagPvrService) o;

        return owner.findTaskById(taskId)
                .a((se<PvrTask, Recording>) PvrTaskBridge::toRecording)
                .a(new TaskUpdater(owner, newEndTime, service))
                .c(-4);
    }

    TaskEndTimeUpdater(PvrTaskBridge pvrTaskBridge, int i, String str) {
        owner = pvrTaskBridge;
        taskId = i;
        newEndTime = str;
    }
}

package unnamed;

import com.telvovia.stbemu.pvr.MagPvrService;

/**
 * Tests each entry of service.recordings with matchesTaskId and hands matches to handleTaskType,
 * so type decides whether the file is deleted.
 * It walks a copy, as handleTaskType removes from the list.
 */
final class TaskRemover implements sd {
    private final PvrTaskBridge owner;
    private final int taskId;
    private final int type;

    @Override
    public final void a(Object param) {
        PvrTaskBridge owner = this.owner;
        int taskId = this.taskId;
        int type = this.type;
        MagPvrService service = (MagPvrService) param;

        sb.a(new java.util.ArrayList<PvrTask>(service.recordings))
                .b((se) (se<PvrTask, sb>) PvrTaskBridge::toStream)
                .a((sd<PvrTask>) PvrTaskBridge::logTask)
                .a((sg<PvrTask>) task -> PvrTaskBridge.matchesTaskId(taskId, task))
                .a((se<PvrTask, Recording>) PvrTaskBridge::toRecordingEntry)
                .b((sd<Recording>) recording -> owner.handleTaskType(type, service, recording));
    }

    TaskRemover(PvrTaskBridge pvrTaskBridge, int i, int i2) {
        owner = pvrTaskBridge;
        taskId = i;
        type = i2;
    }
}

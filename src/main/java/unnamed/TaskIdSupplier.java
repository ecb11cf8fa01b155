/*
 * Ignores its argument and returns the id of the Recording captured at construction, through
 * PvrTaskBridge.getRecordingId.
 */
package unnamed;

final class TaskIdSupplier implements se {
    private final Recording task;

    @Override
    public final Object a(Object o) {
        return PvrTaskBridge.getRecordingId(task);
    }

    TaskIdSupplier(Recording recording) {
        task = recording;
    }
}

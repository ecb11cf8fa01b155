/*
 * Failure reasons recorded in the event cache, each carrying its matching LoadState code in
 * errorCode.
 */
package unnamed;

import unnamed.MediationProtos.LoadState;

public enum EventPayload {
    ADAPTER_NOT_FOUND(LoadState.ADAPTER_NOT_FOUND),
    NO_FILL(LoadState.NO_FILL),
    ERROR(LoadState.ERROR),
    TIMEOUT(LoadState.TIMEOUT);

    final LoadState errorCode;

    EventPayload(LoadState loadState) {
        this.errorCode = loadState;
    }
}

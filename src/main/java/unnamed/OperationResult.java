/*
 * Holds the outcome of one operation: a public status, a message and a result Bundle. Of these
 * fields, toString reads only the status and the message.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Bundle;

/**
 * OperationResult describes the result of executing a command.
 */
public final class OperationResult {

    public final int status;
    private final String data;
    private final Bundle result;

    public OperationResult(int status, String message, Bundle result) {
        this.status = status;
        this.data = message;
        this.result = result;
    }

    @Override
   @SuppressLint("DefaultLocale")
    public String toString() {
        // The message is printed under the label path. For example, status 3 with message /mnt/usb
        // gives OperationResult@<hash> {status: 3, path: /mnt/usb}.
        return String.format(
                "%s@%s {status: %d, path: %s}",
                getClass().getSimpleName(), hashCode(), status, data
        );
    }
}

/*
 * Holds the fields of one remote input and converts an array of them into platform RemoteInput
 * objects.
 */
package unnamed;

import android.app.RemoteInput;
import android.os.Bundle;

import java.util.Set;

public final class RemoteInputData {
    String resultKey;
    CharSequence label;
    CharSequence[] choices;
    boolean allowFreeFormInput;
    Bundle extras;
    Set<String> allowedDataTypes;

    /**
     * Null input gives null, and an empty array gives an empty array. Each element maps to the
     * RemoteInput at the same index, built from its key, label, choices, free-form flag and
     * extras.
     */
    static RemoteInput[] toRemoteInputs(RemoteInputData[] data) {
        if (data == null)
            return null;
        RemoteInput[] remoteInputs;
        remoteInputs = new RemoteInput[data.length];
        for (int i = 0; i < data.length; i++) {
            RemoteInputData remoteInputData = data[i];
            remoteInputs[i] = new RemoteInput.Builder(remoteInputData.resultKey)
                    .setLabel(remoteInputData.label)
                    .setChoices(remoteInputData.choices)
                    .setAllowFreeFormInput(remoteInputData.allowFreeFormInput)
                    .addExtras(remoteInputData.extras)
                    .build();
        }
        return remoteInputs;
    }
}

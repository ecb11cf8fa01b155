/*
 * Serializable base for timed records. startTime and endTime map to the JSON names startTime and
 * endTime through Gson. The entry also holds a Kind and a transient Timer, which neither Java
 * serialization nor Gson writes.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.Timer;

/**
 * Information about record stop and start time.
 */
public abstract class TimedEntry implements Serializable {
    /**
     * Record start time.
     */
    @SerializedName("startTime")
    public long startTime;
    /**
     * Record end time.
     */
    @SerializedName("endTime")
    public long endTime;
    
    /**
     * Type.
     */
    Kind type;
    
    /**
     * Task timer.
     */
    transient Timer timer;
    
    public enum Kind {
        /**
         * RECORD is the only kind, with value 0.
         */
        RECORD(0);
        
        private int value;
        
        Kind(int i) {
            this.value = i;
        }
    }
}

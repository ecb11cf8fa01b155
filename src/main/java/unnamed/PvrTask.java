/*
 * A contract for a schedulable task with an id, start and stop times, and relays that carry its
 * state and results.
 */
package unnamed;

public interface PvrTask {

    void setId(int id);

    int getId();

    long getStartTime();

    long getStopTime();

    void schedule();

    int stop();

    EventRelay<Integer> getStateSubject();

    EventRelay<Object> getResultSubject();
}

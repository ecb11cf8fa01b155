/*
 * Receiver for log and error messages, with a call that clears what it holds.
 */
package unnamed;

public interface MessageSink {
   void logError(String message);

   void log(String message);

   void clear();
}

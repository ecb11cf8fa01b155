/*
 * Singleton factory whose get returns a new MediaMountReceiver on every call, so each caller gets
 * its own receiver and event stream.
 */
package unnamed;

/**
 * Factory that creates {@link MediaMountReceiver}
 */
public final class MediaMountReceiverFactory implements Factory {
    
    private static final MediaMountReceiverFactory INSTANCE = new MediaMountReceiverFactory();
    
    @Override
    public final Object get() {
        return new MediaMountReceiver();
    }
    
    public static MediaMountReceiverFactory getInstance() {
        return INSTANCE;
    }
}

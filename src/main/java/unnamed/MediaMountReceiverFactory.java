package unnamed;

/**
 * Factory that creates {@link MediaMountReceiver}
 */
public final class MediaMountReceiverFactory implements gha {
    
    private static final MediaMountReceiverFactory INSTANCE = new MediaMountReceiverFactory();
    
    @Override
    public final Object a() {
        return new MediaMountReceiver();
    }
    
    public static MediaMountReceiverFactory getInstance() {
        return INSTANCE;
    }
}

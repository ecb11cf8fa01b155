/*
 * Consumer holding one event name. When applied to an EmuWebView, it calls setTitle with that
 * name; this is how RemoteControlPresenter delivers remote button names to the web view.
 */
package unnamed;

/**
 * Consumer that sends an event to the web view.
 */
final class WebViewEventSender implements sd {
    
    private final String eventName;
    
    @Override
    public final void a(Object o) {
        final String event = eventName;
        // Any argument that is not an EmuWebView makes this cast throw ClassCastException.
        final EmuWebView view = (EmuWebView) o;
        new StringBuilder("send event ").append(event).append(" to web view: ").append(view);
        view.setTitle(event);
    }
    
    WebViewEventSender(String eventName) {
        this.eventName = eventName;
    }
}

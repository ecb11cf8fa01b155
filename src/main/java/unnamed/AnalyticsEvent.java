/*
 * Base for named analytics events: each subclass supplies its event name and fills the predefined
 * attributes, whose map getAttributes exposes and toString prints beside the custom attributes.
 */
package unnamed;

import java.util.Map;

public abstract class AnalyticsEvent<T extends AnalyticsEvent> extends EventBase<T> {

    abstract String getEventName();

    Map<String, Object> getAttributes() {
        return attributes.map;
    }

    /**
     * The predefined attributes of this event.
     */
    final EventAttributes attributes = new EventAttributes(validator);

    @Override
    public String toString() {
        return "{type:\"" + getEventName() + "\", predefinedAttributes:" + this.attributes + ", customAttributes:" + customAttributes + '}';
    }

}

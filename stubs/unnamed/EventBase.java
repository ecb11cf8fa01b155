package unnamed;

/**
 * Stands in for Fabric Answers' event base class (not served), under the name the predefined
 * events (AnalyticsEvent and its subclasses) and the custom event (zs) extend: the attribute
 * validator and the custom attributes. Self-typed so setters in subclasses can return the concrete type.
 */
public abstract class EventBase<T extends EventBase> {
    final AttributeValidator validator = new AttributeValidator();
    final EventAttributes customAttributes = new EventAttributes(validator);
}

/*
 * Activity base that is its own LifecycleOwner and keeps attachable components keyed by class:
 * addComponent stores them and getComponent fetches them by class, while the reporting fragment
 * feeds lifecycle events to the registry.
 */
package unnamed;

import android.app.Activity;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.LifecycleRegistry;
import android.arch.lifecycle.ReportFragment;
import android.os.Bundle;
import android.support.v4.util.SimpleArrayMap;

public class BaseActivity extends Activity implements LifecycleOwner {
    /**
     * Keyed by each component's runtime class, so a second component of the same class replaces
     * the first.
     */
    private SimpleArrayMap<Class<? extends Component>, Component> components;
    private LifecycleRegistry lifecycleRegistry;

    public BaseActivity() {
        components = new SimpleArrayMap<>();
        lifecycleRegistry = new LifecycleRegistry(this);
    }

    public void addComponent(final Component component) {
        components.put(component.getClass(), component);
    }

    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        ReportFragment.injectIfNeededIn(this);
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        // Marks the registry CREATED before state is saved, so from here on observers see the
        // activity as no longer started.
        lifecycleRegistry.markState(Lifecycle.State.CREATED);
        super.onSaveInstanceState(outState);
    }

    public <T extends Component> T getComponent(final Class<T> componentClass) {
        // Unchecked cast; returns null when no component of exactly that class was added.
        return (T) this.components.get(componentClass);
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    public static final class Component {
        public Component() {
            super();
        }
    }
}

package unnamed;

import org.jupnp.model.action.ActionInvocation;

/**
 * Stands in for Cling's ActionInvocation under a readable name.
 */
public final class ActionCall extends hqy {
    ActionCall(ActionInvocation<?> invocation) {
        super(invocation);
    }
}

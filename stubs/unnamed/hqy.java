package unnamed;

import org.jupnp.model.action.ActionInvocation;

/**
 * Stands in for Cling's ActionInvocation under its obfuscated name, over org.jupnp's.
 */
public class hqy {
    final ActionInvocation<?> invocation;

    hqy(ActionInvocation<?> invocation) {
        this.invocation = invocation;
    }

    @Override
    public String toString() {
        return String.valueOf(invocation);
    }
}

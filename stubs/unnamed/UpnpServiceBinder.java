package unnamed;

import org.jupnp.UpnpService;
import org.jupnp.controlpoint.ActionCallback;
import org.jupnp.controlpoint.ControlPoint;

import java.util.concurrent.Future;

/**
 * Stands in for Cling's AndroidUpnpService, the binder that Cling's Android service hands out (not
 * served; org.jupnp does the UPnP work). The code also calls it {@link hpl} and {@link UpnpControl}.
 * getCommandExecutor() runs browse actions and the start-up command on the service's control point.
 */
public interface UpnpServiceBinder extends hpl, UpnpControl {
    UpnpService get();

    @Override
    default DeviceRegistry getRegistry() {
        // Wraps the registry anew on every call, whereas AndroidUpnpService.getRegistry() returns
        // the service's one registry object.
        return new DeviceRegistry(get().getRegistry());
    }

    @Override
    default ControlPoint getControlPoint() {
        return get().getControlPoint();
    }

    @Override
    default DeviceRegistry a() {
        return getRegistry();
    }

    default CommandExecutor getCommandExecutor() {
        return new CommandExecutor(getControlPoint());
    }

    /**
     * Runs commands on one control point.
     */
    final class CommandExecutor {
        private final ControlPoint controlPoint;

        CommandExecutor(ControlPoint controlPoint) {
            this.controlPoint = controlPoint;
        }

        public Future<?> execute(ActionCallback callback) {
            return controlPoint.execute(callback);
        }

        public void execute(StartupCommand command) {
            command.run(controlPoint);
        }
    }
}

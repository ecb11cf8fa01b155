/*
 * Asks the given jupnp control point to send a device search. Any answers arrive later in its
 * registry, not as a result of this call.
 */
package unnamed;

import org.jupnp.controlpoint.ControlPoint;

/**
 * Run each time the UPnP service connects: searches the network for devices, so that the registry
 * fills with the media servers the UPnP browser lists.
 */
final class StartupCommand {
    void run(ControlPoint controlPoint) {
        controlPoint.search();
    }
}

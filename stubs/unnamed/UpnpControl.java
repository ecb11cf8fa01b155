package unnamed;

import org.jupnp.controlpoint.ControlPoint;

/**
 * Stands in for Cling's AndroidUpnpService under the name the media-server browser uses: the device
 * registry and org.jupnp's control point.
 */
public interface UpnpControl {
    DeviceRegistry getRegistry();

    ControlPoint getControlPoint();
}

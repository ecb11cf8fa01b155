package unnamed;

import org.jupnp.model.meta.Device;

/**
 * Stands in for Cling's Device under its obfuscated name, over an org.jupnp device: field a is the
 * identity (a.a_3.a = the UDN's identifier), field d the details (d.b = the friendly name).
 */
public class hub {
    final Device<?, ?, ?> device;
    public final Identity a;
    public final Details d;

    hub(Device<?, ?, ?> device) {
        this.device = device;
        this.a = new Identity(device.getIdentity().getUdn().getIdentifierString());
        this.d = new Details(device.getDetails() != null ? device.getDetails().getFriendlyName() : null);
    }

    @Override
    public String toString() {
        return String.valueOf(device);
    }

    public static final class Identity {
        public final Udn a_3;

        Identity(String udn) {
            a_3 = new Udn(udn);
        }
    }

    public static final class Udn {
        public final String a;

        Udn(String identifier) {
            a = identifier;
        }
    }

    public static final class Details {
        public final String b;

        Details(String friendlyName) {
            b = friendlyName;
        }
    }
}

/*
 * Holds weighted ad networks loaded by prepare from a waterfall config and draws them by weighted
 * random choice without replacement. Each pickNetwork call removes the network it returns, so
 * repeated calls work through the whole list and then return null.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class AdNetworkWaterfall {
    private static final String TAG = "vx";
    private final List<WeightedNetwork> networks = new ArrayList();

    public final MediationProto.AdNetworkProto pickNetwork() {
        if (this.networks.isEmpty()) {
            return null;
        }
        float total = 0.0f;
        for (WeightedNetwork weightedNetwork : this.networks) {
            total += weightedNetwork.weight;
        }
        // Draws a point in [0, total) and subtracts weights in list order until it drops below
        // zero; with weights 1, 3 and 2 a draw of 2.5 passes the first (1.5 left) and lands on the
        // second.
        float value = (float) (Math.random() * ((double) total));
        for (WeightedNetwork candidate : this.networks) {
            value -= candidate.weight;
            if (value < 0.0f) {
                this.networks.remove(candidate);
                return candidate.network;
            }
        }
        // Reached when no subtraction went below zero, as when all weights are 0 and the draw is
        // 0, so the last network is taken.
        return this.networks.remove(this.networks.size() - 1).network;
    }

    public final void prepare(MediationProto.WaterfallConfigProto config) {
        this.networks.clear();
        if (config != null) {
            for (int i = 0; i < config.getNetworkCount(); i++) {
                this.networks.add(new WeightedNetwork(config.getNetwork(i), config.getWeight(i), (byte) 0));
            }
        }
        new StringBuilder("Prepared mediation waterfall with ").append(this.networks.size()).append(" possible ad networks...");
    }

    static final class WeightedNetwork {
        final MediationProto.AdNetworkProto network;
        final float weight;

        WeightedNetwork(MediationProto.AdNetworkProto adNetworkProto, float f, byte b) {
            this(adNetworkProto, f);
        }

        private WeightedNetwork(MediationProto.AdNetworkProto adNetworkProto, float f) {
            this.network = adNetworkProto;
            this.weight = f;
        }
    }
}

/*
 * Collects device description fields and serializes them to a JSON object tagged with msgType
 * "info". Only the name is taken from the Labeled template at construction; the caller fills in
 * every other field before calling toJson.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holder of device information entities
 */
final class DeviceInfo {
    String type;
    int port;
    String serialNumber;
    int screenWidth;
    int screenHeight;
    String deviceFamily;
    String modes;
    private String name;
    
    DeviceInfo(Labeled template) {
        name = template.getTitle();
    }
    
    final JSONObject toJson() {
        JSONObject json = new JSONObject();
        
        // A JSONException from put goes to inj.b and the partly filled object is still returned,
        // so callers always get a non-null JSONObject.
        try {
            json.put("msgType", "info");
            json.put("name", name);
            json.put("type", type);
            json.put("port", port);
            json.put("serialNumber", serialNumber);
            json.put("screenWidth", screenWidth);
            json.put("screenHeight", screenHeight);
            json.put("deviceFamily", deviceFamily);
            json.put("modes", modes);
        } catch (JSONException e) {
            inj.b(e);
        }
        
        return json;
    }
}

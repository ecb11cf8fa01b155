/*
 * Reads asset files and arbitrary streams as UTF-8 text, and resolves string resources, through
 * the Context passed in. readAsset opens the asset and hands its stream to readStream.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public final class AssetTextReader implements StreamReader {
    private Context context;

    public AssetTextReader(Context context) {
        this.context = context;
    }

    /**
     * A missing or unreadable asset is logged and yields "", so the caller cannot tell it apart
     * from an empty file.
     */
    @Override
    public final String readAsset(String assetName) {
        AssetManager assets = this.context.getAssets();

        try {
            return this.readStream(assets.open(assetName));
        } catch (IOException e) {
            Logger.logException(e);
            return "";
        }
    }

    @Override
    public final String readStream(InputStream stream) throws IOException {
        StringBuilder sb = new StringBuilder();
        BufferedReader reader = new BufferedReader(new InputStreamReader(stream, "utf-8"));
        String str;
        // Every line, the last included, is followed by "\r\n", so "a\nb" becomes "a\r\nb\r\n"
        // whatever line endings the source used.
        while ((str = reader.readLine()) != null) {
            sb.append(str);
            sb.append("\r\n");
        }

        stream.close();
        return sb.toString();
    }

    @Override
    public final String getStringResource(int id) {
        return this.context.getString(id);
    }
}

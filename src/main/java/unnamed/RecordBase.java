/*
 * Base for stored records that saves itself through the app repository on onDetach and prints
 * itself as JSON.
 */
package unnamed;

import com.google.gson.GsonBuilder;

public abstract class RecordBase
        implements Record
{
    public static final long serialVersionUID = 22L;

    @Override
    @Deprecated
    public final void onDetach()
    {
        AppHolder.instance.getRepository().update(this);
    }

    @Override
    public String toString()
    {
        // A fresh default Gson is built on each call and writes the record's fields as JSON.
        GsonBuilder serializer = new GsonBuilder();
        return serializer.create().toJson(this);
    }
}

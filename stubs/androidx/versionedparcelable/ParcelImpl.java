// Small stand-in for androidx.versionedparcelable.ParcelImpl: holds the object that a Parcel
// carries, read back the way the library does (the parcelizer's class name, then its static
// read method on a sub-parcel of the app's unnamed.ParcelReader).
package androidx.versionedparcelable;

import android.os.Parcel;

import unnamed.ParcelBase;
import unnamed.ParcelReader;

public class ParcelImpl {
    public final Object parcel;

    public ParcelImpl(Parcel in) {
        ParcelReader reader = new ParcelReader(in);
        String name = in.readString();
        if (name == null) {
            parcel = null;
            return;
        }
        try {
            Class type = Class.forName(name, true, ParcelImpl.class.getClassLoader());
            parcel = type.getDeclaredMethod("read", ParcelBase.class).invoke(null, reader.fork());
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("VersionedParcel encountered ReflectiveOperationException", e);
        }
    }
}

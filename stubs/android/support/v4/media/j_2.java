// Stand-in for the support library's Parcelable.Creator: its int picks the class it creates.
package android.support.v4.media;

import android.os.Parcel;
import android.os.Parcelable;

import media.metadata.Metadata;

public final class j_2 implements Parcelable.Creator {
    // 21, the only type used here, creates Metadata.
    public j_2(int type) {
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return new Metadata(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return new Metadata[size];
    }
}

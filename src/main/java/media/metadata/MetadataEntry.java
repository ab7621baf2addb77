/*
 * The type of entries held by Metadata; they must be Parcelable so that Metadata can be written to
 * and read back from a Parcel.
 */
package media.metadata;

import android.os.Parcelable;

public interface MetadataEntry extends Parcelable {
}

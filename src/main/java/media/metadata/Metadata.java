/*
 * Holds an array of metadata entries with a presentation time in microseconds and can be written
 * to and rebuilt from a Parcel. The parcel layout is the entry count, then each entry, then the
 * time, so writeToParcel and the parcel constructor must keep the same order. Equality and hashing
 * both use the entry contents and the time. appendEntries builds a new instance and never changes
 * the current one.
 */
package media.metadata;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.List;

import common.NumberHashes;

public final class Metadata implements Parcelable {
    /**
     * Android uses this to rebuild instances through the parcel constructor and to size typed
     * arrays.
     */
    public static final Parcelable.Creator<Metadata> CREATOR = new Parcelable.Creator<Metadata>() {
        public Metadata createFromParcel(Parcel parcel) {
            return new Metadata(parcel);
        }

        public Metadata[] newArray(int size) {
            return new Metadata[size];
        }
    };
    public final long presentationTimeUs;
    /**
     * The constructor stores the passed array itself, so the caller's array and this field are the
     * same object.
     */
    public final MetadataEntry[] entries;

    public Metadata(long presentationTimeUs, MetadataEntry... entries) {
        this.presentationTimeUs = presentationTimeUs;
        this.entries = entries;
    }

    /**
     * With no extra entries this returns the same instance. Otherwise, for 2 existing entries and
     * 1 new one, the old entries land at indexes 0 and 1 and the new one at index 2, and the time
     * is kept.
     */
    public final Metadata appendEntries(MetadataEntry... moreEntries) {
        Metadata result;
        if(moreEntries.length == 0) {
            result = this;
        } else {
            MetadataEntry[] current = this.entries;
            MetadataEntry[] combined = Arrays.copyOf(current, current.length + moreEntries.length);
            System.arraycopy(moreEntries, 0, combined, current.length, moreEntries.length);
            result = new Metadata(this.presentationTimeUs, combined);
        }

        return result;
    }

    public Metadata(Parcel parcel) {
        // The count is read first and sizes the array. The loop fills each slot in turn and reads
        // the time only after the last entry. A count of 0 reads the time at once.
        this.entries = new MetadataEntry[parcel.readInt()];
        int index = 0;

        while(true) {
            MetadataEntry[] current = this.entries;
            if(index >= current.length) {
                this.presentationTimeUs = parcel.readLong();
                return;
            }

            MetadataEntry entry = (MetadataEntry)parcel.readParcelable(MetadataEntry.class.getClassLoader());
            current[index] = entry;
            ++index;
        }
    }

    public Metadata(List list) {
        // Goes through the entries-only constructor, so the result carries the sentinel time.
        this((MetadataEntry[])list.toArray(new MetadataEntry[0]));
    }

    public Metadata(MetadataEntry... entries) {
        // toString treats this sentinel time as unset.
        this(-9223372036854775807L, entries);
    }

    public final int describeContents() {
        return 0;
    }

    public final boolean equals(Object other) {
        boolean same = true;
        boolean result;
        if(this == other) {
            result = same;
            return result;
        }
        else if(other != null) {
            Class otherClass = other.getClass();
            Class ownClass = this.getClass();
            // Requires the exact same class, not just any Metadata subtype.
            if(ownClass == otherClass) {
                Metadata that = (Metadata)other;
                if(!Arrays.equals(this.entries, that.entries) || this.presentationTimeUs != that.presentationTimeUs) {
                    same = false;
                }

                result = same;
                return result;
            } else {
                result = false;
                return result;
            }
        } else {
            result = false;
            return result;
        }
    }

    public final int hashCode() {
        // The hash is hashLong(time) + 31 × the array hash, built from the same fields equals
        // compares.
        return NumberHashes.hashLong(this.presentationTimeUs) + Arrays.hashCode(this.entries) * 31;
    }

    public final String toString() {
        StringBuilder builder = (new StringBuilder("entries=")).append(Arrays.toString(this.entries));
        long timeUs = this.presentationTimeUs;
        StringBuilder suffix;
        // The sentinel time adds nothing, giving "entries=[a]". A real time of 1000 gives
        // "entries=[a], presentationTimeUs=1000".
        if(timeUs == -9223372036854775807L) {
            suffix = new StringBuilder();
        }
        else {
            suffix = (new StringBuilder(", presentationTimeUs=")).append(timeUs);
        }

        return builder.append(suffix).toString();
    }

    public final void writeToParcel(Parcel parcel, int flags) {
        MetadataEntry[] current = this.entries;
        int length = current.length;
        // Writes the count, then the entries, then the time, matching the read order in the parcel
        // constructor.
        parcel.writeInt(length);

        for(int index = 0; index < length; ++index) {
            parcel.writeParcelable(current[index], 0);
        }

        parcel.writeLong(this.presentationTimeUs);
    }
}

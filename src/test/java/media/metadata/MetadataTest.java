/*
 * Robolectric tests of Metadata, which holds a presentation time and an array of Parcelable
 * entries. Writing it to a Parcel and reading it back through CREATOR must give an equal object
 * with the same hash and string. appendEntries must return the same instance when given nothing,
 * and otherwise a Metadata with the new entries after the old ones, leaving the original
 * unchanged. TextEntry is a minimal record entry that parcels its one string.
 */
package media.metadata;

import static org.junit.Assert.*;

import android.os.Parcel;

import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MetadataTest {
    public record TextEntry(String text) implements MetadataEntry {
        /**
         * Reads the string back in the same order writeToParcel wrote it.
         */
        public static final Creator<TextEntry> CREATOR = new Creator<>() {
            public TextEntry createFromParcel(Parcel parcel) {
                return new TextEntry(parcel.readString());
            }

            public TextEntry[] newArray(int size) {
                return new TextEntry[size];
            }
        };

        public int describeContents() {
            // 0 declares that the contents hold no file descriptors.
            return 0;
        }

        public void writeToParcel(Parcel parcel, int flags) {
            parcel.writeString(text);
        }
    }

    @Test
    public void roundTripsThroughAParcel() {
        // Three entries, a, b and c, with a presentation time of 1000 µs.
        Metadata metadata = new Metadata(1_000L, new TextEntry("a"), new TextEntry("b")).appendEntries(new TextEntry("c"));
        Parcel parcel = Parcel.obtain();
        metadata.writeToParcel(parcel, 0);
        // Rewinds so that reading starts at the beginning of what was written.
        parcel.setDataPosition(0);
        Metadata copy = Metadata.CREATOR.createFromParcel(parcel);
        assertEquals(metadata, copy);
        assertEquals(metadata.hashCode(), copy.hashCode());
        assertTrue(copy.toString().endsWith("TextEntry[text=c]], presentationTimeUs=1000"));
        // A Metadata built from a list alone prints only its entries, with no presentationTimeUs
        // part.
        assertEquals("entries=[TextEntry[text=a]]", new Metadata(List.of(new TextEntry("a"))).toString());
    }

    @Test
    public void appendLeavesTheOriginalUnchanged() {
        TextEntry a = new TextEntry("a"), b = new TextEntry("b"), c = new TextEntry("c"), d = new TextEntry("d"), e = new TextEntry("e");
        Metadata two = new Metadata(a, b);
        assertSame(two, two.appendEntries());
        // Appended entries follow the originals in order.
        assertArrayEquals(new MetadataEntry[] {a, b, c, d, e}, two.appendEntries(c, d, e).entries);
        // The original still holds only a and b, so appending did not change its array.
        assertArrayEquals(new MetadataEntry[] {a, b}, two.entries);
    }
}

// Stand-in for com.google.firebase.Timestamp (com.google.firebase:firebase-common), which no registry serves:
// a point in time as seconds and nanoseconds since the Unix epoch, Parcelable like the original.
package com.google.firebase;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

public class Timestamp implements Comparable<Timestamp>, Parcelable {

    private final long seconds;
    private final int nanoseconds;

    /**
     * Unlike Firebase's Timestamp, which throws IllegalArgumentException for nanoseconds outside 0
     * to 999,999,999 or dates outside years 1 to 9999, this constructor accepts any values.
     */
    public Timestamp(long seconds, int nanoseconds) {
        this.seconds = seconds;
        this.nanoseconds = nanoseconds;
    }

    public long getSeconds() {
        return seconds;
    }

    public int getNanoseconds() {
        return nanoseconds;
    }

    public Date toDate() {
        return new Date(seconds * 1000L + nanoseconds / 1000000);
    }

    @Override
    public int compareTo(Timestamp other) {
        int order = Long.compare(seconds, other.seconds);
        return order != 0 ? order : Integer.compare(nanoseconds, other.nanoseconds);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(seconds);
        dest.writeInt(nanoseconds);
    }

    public static final Parcelable.Creator<Timestamp> CREATOR = new Parcelable.Creator<Timestamp>() {
        @Override
        public Timestamp createFromParcel(Parcel source) {
            return new Timestamp(source.readLong(), source.readInt());
        }

        @Override
        public Timestamp[] newArray(int size) {
            return new Timestamp[size];
        }
    };
}

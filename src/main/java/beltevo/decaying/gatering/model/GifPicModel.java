/*
 * Wraps a non-null path and a long flag as an Android Parcelable so it can be passed in Intents or
 * Bundles. writeToParcel writes path then flag, and the Parcel constructor reads them back in that
 * same order.
 */
package beltevo.decaying.gatering.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class GifPicModel implements Parcelable {
    private final String path;
    private final long flag;

    public GifPicModel(String path, long flag) {
        Intrinsics.checkNotNullParameter(path, "path");
        this.path = path;
        this.flag = flag;
    }

    // Reads the path from the parcel, falling back to an empty string
    private final static String readPath(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        String s = parcel.readString();
        // A null read from the parcel becomes an empty string, so the constructor's non-null check
        // on path does not throw.
        if (s == null) {
            s = "";
        }
        return s;
    }

    public final String getPath() {
        return this.path;
    }

    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeString(this.path);
        parcel.writeLong(this.flag);
    }


    public GifPicModel(Parcel parcel) {
        // Java evaluates arguments left to right, so the string is read before the long, matching
        // the write order. Swapping them would misread the data.
        this(readPath(parcel), parcel.readLong());
    }

    public static final Creator CREATOR = new Creator();

    public static final class Creator implements Parcelable.Creator<GifPicModel> {
        private Creator() {
        }


        @Override
        public GifPicModel createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new GifPicModel(parcel);
        }


        @Override
        public GifPicModel[] newArray(int i) {
            return new GifPicModel[i];
        }
    }
}

package app.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.Objects;

/**
 * A named card version with a number and a colour code that may be null.
 */
public class CardVersion implements Parcelable {
    private String versionName;
    private String versionColor;
    private int versionNumber;

    /**
     * The name must be non-null; the colour code may be null.
     */
    public CardVersion(@NonNull String versionName, int versionNumber, String versionColor) {
        this.versionName = versionName;
        this.versionNumber = versionNumber;
        this.versionColor = versionColor;
    }

    /**
     * Reads the name, colour code and number in the order of writeToParcel. A null name
     * throws NullPointerException here.
     */
    protected CardVersion(Parcel in) {
        String name = in.readString();
        Objects.requireNonNull(name);
        versionName = name;
        versionColor = in.readString();
        versionNumber = in.readInt();
    }

    public static final Creator<CardVersion> CREATOR = new Creator<CardVersion>() {
        @Override
        public CardVersion createFromParcel(Parcel in) {
            return new CardVersion(in);
        }

        @Override
        public CardVersion[] newArray(int size) {
            return new CardVersion[size];
        }
    };

    public int getVersionNumber() {
        return versionNumber;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionNumber(int versionNumber) {
        this.versionNumber = versionNumber;
    }

    public String getVersionColor() {
        return this.versionColor;
    }

    public void setVersionName(String version_name) {
        this.versionName = version_name;
    }

    public void setVersionColor(String versionColor) {
        this.versionColor = versionColor;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the name before the colour code; the Parcel constructor must read them in this same
     * order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(versionName);
        dest.writeString(versionColor);
        dest.writeInt(versionNumber);
    }
}

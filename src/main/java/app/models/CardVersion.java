package app.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.Objects;

/**
 * A named card version with a number and a description that may be null.
 */
public class CardVersion implements Parcelable {
    private String versionName;
    private String versionDescription;
    private int versionNumber;

    /**
     * The name must be non-null; the description may be null.
     */
    public CardVersion(@NonNull String versionName, int versionNumber, String versionDescription) {
        this.versionName = versionName;
        this.versionNumber = versionNumber;
        this.versionDescription = versionDescription;
    }

    /**
     * Reads the name, description and number in the order of writeToParcel. A null name
     * throws NullPointerException here.
     */
    protected CardVersion(Parcel in) {
        String name = in.readString();
        Objects.requireNonNull(name);
        versionName = name;
        versionDescription = in.readString();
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

    public String getVersionDescription() {
        return this.versionDescription;
    }

    public void setVersionName(String version_name) {
        this.versionName = version_name;
    }

    public void setVersionDescription(String version_description) {
        this.versionDescription = version_description;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the name before the description; the Parcel constructor must read them in this same
     * order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(versionName);
        dest.writeString(versionDescription);
        dest.writeInt(versionNumber);
    }
}

/*
 * Carries one category record from Gson parsing through Parcel transfer. Gson fills the private
 * fields by their JSON keys, and the Parcel constructor reads them back in exactly the order
 * writeToParcel writes them.
 */
package com.solbelia.whatsapp.status.video.app.model.category;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One category (or language) of the content API. Passed to CategoryActivity as the "data" extra.
 * type 0 opens the category's videos, any other type the language's.
 */
public class Datum implements Parcelable {
    /**
     * Boxed, so a record without an id keeps null, and writeValue/readValue carry that null
     * through the parcel.
     */
    @SerializedName("id")
    private Integer id;

    @SerializedName("name")
    private String name;

    @SerializedName("title")
    private String title;

    /**
     * Primitive, so a missing key leaves 0, which selects the category branch.
     */
    @SerializedName("type")
    private int type;

    @SerializedName("popular")
    private int popular;

    @SerializedName("language_code")
    private String languageCode;

    /**
     * Lets Gson create an empty instance before it fills the fields.
     */
    public Datum() {
    }

    /**
     * The read order must match writeToParcel exactly; swapping one pair shifts every later value.
     */
    protected Datum(Parcel in) {
        id = (Integer) in.readValue(Integer.class.getClassLoader());
        name = in.readString();
        title = in.readString();
        type = in.readInt();
        popular = in.readInt();
        languageCode = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeString(name);
        dest.writeString(title);
        dest.writeInt(type);
        dest.writeInt(popular);
        dest.writeString(languageCode);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel uses CREATOR to rebuild a Datum when the extra is read back.
     */
    public static final Creator<Datum> CREATOR = new Creator<Datum>() {
        @Override
        public Datum createFromParcel(Parcel in) {
            return new Datum(in);
        }

        @Override
        public Datum[] newArray(int size) {
            return new Datum[size];
        }
    };

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getPopular() {
        return popular;
    }

    public void setPopular(int popular) {
        this.popular = popular;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }
}

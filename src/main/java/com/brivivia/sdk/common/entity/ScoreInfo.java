/*
 * Holds a game's score text and five star-share values as Gson maps them from JSON, and carries
 * them across components as a Parcelable. The score stays a string as received, while the shares
 * are doubles. Nothing here checks that the shares lie in 0..1 or add up to 1. The parcel
 * constructor reads the string and then the five doubles from five stars down to one, the same
 * order writeToParcel uses.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A game's score and the share of each star count (0..1).
 */
public class ScoreInfo implements Parcelable {
    /**
     * Kept as text, so its format, such as how many decimals it has, is whatever the JSON holds.
     * It is null when the key is absent.
     */
    @SerializedName("score")
    private String score;
    /**
     * 0.0 when the key is missing, which reads the same as a real zero share. The other four
     * shares behave the same way.
     */
    @SerializedName("five_star_percent")
    private double fiveStarPercent;
    @SerializedName("four_star_percent")
    private double fourStarPercent;
    @SerializedName("three_star_percent")
    private double threeStarPercent;
    @SerializedName("two_star_percent")
    private double twoStarPercent;
    @SerializedName("one_star_percent")
    private double oneStarPercent;

    public ScoreInfo() {
    }

    public String getScore() {
        return score;
    }

    public double getFiveStarPercent() {
        return fiveStarPercent;
    }

    public double getFourStarPercent() {
        return fourStarPercent;
    }

    public double getThreeStarPercent() {
        return threeStarPercent;
    }

    public double getTwoStarPercent() {
        return twoStarPercent;
    }

    public double getOneStarPercent() {
        return oneStarPercent;
    }

    /**
     * Reads score first, then five-star down to one-star. Changing this order without changing
     * writeToParcel mixes up the star shares.
     */
    protected ScoreInfo(Parcel in) {
        score = in.readString();
        fiveStarPercent = in.readDouble();
        fourStarPercent = in.readDouble();
        threeStarPercent = in.readDouble();
        twoStarPercent = in.readDouble();
        oneStarPercent = in.readDouble();
    }

    public static final Creator<ScoreInfo> CREATOR = new Creator<ScoreInfo>() {
        @Override
        public ScoreInfo createFromParcel(Parcel in) {
            return new ScoreInfo(in);
        }

        @Override
        public ScoreInfo[] newArray(int size) {
            return new ScoreInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(score);
        dest.writeDouble(fiveStarPercent);
        dest.writeDouble(fourStarPercent);
        dest.writeDouble(threeStarPercent);
        dest.writeDouble(twoStarPercent);
        dest.writeDouble(oneStarPercent);
    }

}

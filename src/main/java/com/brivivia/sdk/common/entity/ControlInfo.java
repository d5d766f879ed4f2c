/*
 * Holds int switches and string prompt texts that Gson reads from a JSON object and that pass
 * between components as a Parcelable. parse maps the snake-case JSON keys onto the fields. The
 * Parcel constructor and writeToParcel copy all eighteen fields, ints and strings mixed, in one
 * shared order. Callers read the values through getters, and nothing is set after construction.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class ControlInfo implements Parcelable {
    /**
     * Int fields stay 0 when their key is absent from the JSON, because Gson leaves unset
     * primitives at their Java default. String fields stay null in the same case.
     */
    @SerializedName("phoneregstate")
    private int phoneregstate;

    @SerializedName("realnameauth_loginafter")
    private int realnameauth_loginafter;

    @SerializedName("realnameauth_pay")
    private int realnameauth_pay;

    @SerializedName("bindphonestate_pay")
    private int bindphonestate_pay;

    @SerializedName("realnameauth_loginaftertip")
    private String realnameauth_loginaftertip;

    @SerializedName("realnameauth_paybeforetip")
    private String realnameauth_paybeforetip;

    @SerializedName("phonebindtip")
    private String phonebindtip;


    @SerializedName("realnameauth_reg")
    private int realnameauth_reg;

    @SerializedName("fcmstate")
    private int fcmstate;

    @SerializedName("fcminterval")
    private int fcminterval;

    @SerializedName("realnameauth_guide")
    private String realnameauth_guide;

    @SerializedName("realnameauth_introduce")
    private String realnameauth_introduce;
    @SerializedName("realnameauth_introduce_reg")
    private String realnameauth_introduce_reg;
    @SerializedName("realnameauth_content")
    private String realnameauth_content;
    @SerializedName("realnameauth_regtips")
    private String realnameauth_regtips;
    @SerializedName("realnameauth_title")
    private String realnameauth_title;
    @SerializedName("realnameauth_header")
    private String realnameauth_header;
    @SerializedName("phone_quicklogin")
    private int phoneQuickLogin;

    /**
     * Reads ints and strings in the exact sequence writeToParcel uses: four ints, three strings,
     * three ints, seven strings, then one int. A new field must go in at the same position on both
     * sides. Otherwise later values land in the wrong fields or the read runs past the written
     * data.
     */
    public ControlInfo(Parcel in) {

        this.phoneregstate = in.readInt();
        this.realnameauth_loginafter = in.readInt();
        this.realnameauth_pay = in.readInt();
        this.bindphonestate_pay = in.readInt();
        this.realnameauth_loginaftertip = in.readString();
        this.realnameauth_paybeforetip = in.readString();
        this.phonebindtip = in.readString();
        this.realnameauth_reg = in.readInt();
        this.fcmstate = in.readInt();
        this.fcminterval = in.readInt();
        this.realnameauth_guide = in.readString();
        this.realnameauth_introduce = in.readString();
        this.realnameauth_introduce_reg = in.readString();
        this.realnameauth_content = in.readString();
        this.realnameauth_regtips = in.readString();
        this.realnameauth_title = in.readString();
        this.realnameauth_header = in.readString();
        this.phoneQuickLogin = in.readInt();

    }

    /**
     * Must stay in step with the Parcel constructor. A Parcel carries no field names, so each
     * value is tied to its field only by position.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(phoneregstate);
        parcel.writeInt(realnameauth_loginafter);
        parcel.writeInt(realnameauth_pay);
        parcel.writeInt(bindphonestate_pay);
        parcel.writeString(realnameauth_loginaftertip);
        parcel.writeString(realnameauth_paybeforetip);
        parcel.writeString(phonebindtip);
        parcel.writeInt(realnameauth_reg);
        parcel.writeInt(fcmstate);
        parcel.writeInt(fcminterval);
        parcel.writeString(realnameauth_guide);
        parcel.writeString(realnameauth_introduce);
        parcel.writeString(realnameauth_introduce_reg);
        parcel.writeString(realnameauth_content);
        parcel.writeString(realnameauth_regtips);
        parcel.writeString(realnameauth_title);
        parcel.writeString(realnameauth_header);
        parcel.writeInt(phoneQuickLogin);

    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ControlInfo> CREATOR = new Creator<ControlInfo>() {
        @Override
        public ControlInfo createFromParcel(Parcel in) {
            return new ControlInfo(in);
        }

        @Override
        public ControlInfo[] newArray(int size) {
            return new ControlInfo[size];
        }
    };


    /**
     * Throws on malformed JSON instead of returning null. Unknown keys are ignored, and missing
     * keys keep their defaults.
     */
    public static ControlInfo parse(String json) {
        return new Gson().fromJson(json, ControlInfo.class);
    }

    /**
     * The no-arg constructor lets Gson create instances through a normal constructor call before
     * it assigns the parsed fields.
     */
    public ControlInfo() {
    }

    /**
     * Getter names camel-case the snake_case fields, so realnameauth_paybeforetip is read through
     * getRealnameauthPayBeforeTip.
     */
    public String getRealnameauthPayBeforeTip() {
        return realnameauth_paybeforetip;
    }

    public int getRealnameauthReg() {
        return realnameauth_reg;
    }

    public String getRealnameauthRegtips() {
        return realnameauth_regtips;
    }

    public String getRealnameauthTitle() {
        return realnameauth_title;
    }

    public int getBindphonestatePay() {
        return bindphonestate_pay;
    }

    public int getFcminterval() {
        return fcminterval;
    }

    public int getFcmstate() {
        return fcmstate;
    }

    public int getPhoneQuickLogin() {
        return phoneQuickLogin;
    }

    public String getPhonebindtip() {
        return phonebindtip;
    }

    public int getPhoneregstate() {
        return phoneregstate;
    }

    public String getRealnameauthContent() {
        return realnameauth_content;
    }

    public String getRealnameauthHeader() {
        return realnameauth_header;
    }

    public String getRealnameauthIntroduce() {
        return realnameauth_introduce;
    }

    public String getRealnameauthIntroduceReg() {
        return realnameauth_introduce_reg;
    }

    public int getRealnameauthLoginafter() {
        return realnameauth_loginafter;
    }

    public String getRealnameauthLoginaftertip() {
        return realnameauth_loginaftertip;
    }

    public int getRealnameauthPay() {
        return realnameauth_pay;
    }

}

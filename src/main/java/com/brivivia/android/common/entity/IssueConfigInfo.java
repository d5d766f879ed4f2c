/*
 * Describes one field of a feedback form: Gson fills the private fields from the JSON keys named
 * in the annotations, the getters only read them, and Parcelable support lets the object be passed
 * between Android components. The FORM_TYPE_, SELECT_TYPE_ and TIPS_TYPE_ constants give the
 * values that formType, selectType and tipsType can hold, but nothing here checks incoming data
 * against them. Select-type fields carry their options as a nested list of IssueSelectInfo, which
 * is parcelled with it. writeToParcel and the Parcel constructor must handle the same fields in
 * the same order.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * @功能描述 问题反馈配置
 */
public class IssueConfigInfo implements Parcelable {

    /**
     * 输入框
     */
    public static final String FORM_TYPE_INPUT = "input";

    /**
     * 选择框
     */
    public static final String FORM_TYPE_SELECT = "select";

    /**
     * 图片
     */
    public static final String FORM_TYPE_IMAGE = "image";

    /**
     * 提示文本
     */
    public static final String FORM_TYPE_TEXT = "text";


    /**
     * The second value selectType can take, alongside SELECT_TYPE_APP.
     */
    public static final String SELECT_TYPE_BOTTOM = "bottom";

    /**
     * 游戏
     */
    public static final String SELECT_TYPE_APP = "app";


    /**
     * 文本
     */
    public static final int TIPS_TYPE_TEXT = 0;

    /**
     * html
     */
    public static final int TIPS_TYPE_HTML = 1;


    /**
     * 表单类型 input:输入框 select:选择框 image:图片 text：提示文本
     */
    @SerializedName("form_type")
    private String formType;

    /**
     * 表单标题
     */
    @SerializedName("title")
    private String title;

    /**
     * 表单默认值
     */
    @SerializedName("default")
    private String defaultValue;

    /**
     * 表单提示信息
     */
    @SerializedName("placeholder")
    private String placeholder;

    /**
     * 表单名称
     */
    @SerializedName("form_name")
    private String formName;

    /**
     * false：非必填，true：必填
     */
    @SerializedName("required")
    private boolean required;

    /**
     * 标题说明
     */
    @SerializedName("desc_title")
    private String descTitle;

    /**
     * 说明
     */
    @SerializedName("desc")
    private String desc;

    /**
     * 提示详细文本
     */
    @SerializedName("tips")
    private String tips;

    /**
     * 提示类型 0：普通文本 1：html
     */
    @SerializedName("tips_type")
    private int tipsType;

    /**
     * 是否显示验证码
     */
    @SerializedName("verifycode")
    private boolean verifyCode;

    /**
     * 验证码表单名称
     */
    @SerializedName("verifycode_form_name")
    private String verifyCodeFormName;

    /**
     * 验证码操作值
     */
    @SerializedName("verifycode_optype")
    private int verifyCodeOptType;

    /**
     * true: 可点击  false: 不可点击
     */
    @SerializedName("modify")
    private boolean modify;

    /**
     * 选择项类型 app、bottom
     */
    @SerializedName("select_type")
    private String selectType;

    /**
     * 选择项集合
     */
    @SerializedName("select_val")
    private List<IssueSelectInfo> selectList;


    /**
     * Gson can create instances through this no-argument constructor. Any key missing from the
     * JSON keeps the Java default: null for strings and the list, false for the flags, 0 for the
     * ints.
     */
    public IssueConfigInfo() {
    }


    public boolean getModify() {
        return modify;
    }

    public boolean getRequired() {
        return required;
    }

    public boolean getVerifyCode() {
        return verifyCode;
    }

    public String getDefaultValue() {
        return defaultValue;
    }

    /**
     * Returns 0 because no file descriptors are written to the Parcel.
     */
    public int describeContents() {
        return 0;
    }

    public String getDesc() {
        return desc;
    }

    public String getDescTitle() {
        return descTitle;
    }

    public String getFormName() {
        return formName;
    }

    public String getFormType() {
        return formType;
    }

    public String getPlaceholder() {
        return placeholder;
    }

    public List<IssueSelectInfo> getSelectList() {
        return selectList;
    }

    public String getSelectType() {
        return selectType;
    }

    public String getTips() {
        return tips;
    }

    public int getTipsType() {
        return tipsType;
    }

    public String getTitle() {
        return title;
    }

    public String getVerifyCodeFormName() {
        return verifyCodeFormName;
    }

    public int getVerifyCodeOptType() {
        return verifyCodeOptType;
    }

    /**
     * Writes all 16 fields in a fixed order, and the Parcel constructor reads them back in that
     * same order. Adding, removing or moving a field here without the same change there shifts
     * every later read and corrupts the rebuilt object.
     */
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(formType);
        out.writeString(title);
        out.writeString(defaultValue);
        out.writeString(placeholder);
        out.writeString(formName);
        // Each boolean takes one byte, 1 for true and 0 for false. The reader turns any nonzero
        // byte back into true.
        out.writeByte((byte) (required ? 1 : 0));
        out.writeString(descTitle);
        out.writeString(desc);
        out.writeString(tips);
        out.writeInt(tipsType);
        out.writeByte((byte) (verifyCode ? 1 : 0));
        out.writeString(verifyCodeFormName);
        out.writeInt(verifyCodeOptType);
        out.writeByte((byte) (modify ? 1 : 0));
        out.writeString(selectType);
        // writeTypedList writes the element count and then each IssueSelectInfo through its own
        // writeToParcel. A null list is stored as a -1 count and comes back as null, not as an
        // empty list.
        out.writeTypedList(selectList);
    }

    /**
     * Android finds this static field by name when it rebuilds instances from a Parcel. newArray
     * supplies typed arrays for array unparcelling.
     */
    public static final Parcelable.Creator<IssueConfigInfo> CREATOR = new Parcelable.Creator<IssueConfigInfo>() {
        @Override
        public IssueConfigInfo createFromParcel(Parcel in) {
            return new IssueConfigInfo(in);
        }

        @Override
        public IssueConfigInfo[] newArray(int size) {
            return new IssueConfigInfo[size];
        }
    };

    /**
     * Mirrors writeToParcel value for value, so the Parcel must have been written by that method.
     */
    public IssueConfigInfo(Parcel in) {
        formType = in.readString();
        title = in.readString();
        defaultValue = in.readString();
        placeholder = in.readString();
        formName = in.readString();
        required = in.readByte() != 0;
        descTitle = in.readString();
        desc = in.readString();
        tips = in.readString();
        tipsType = in.readInt();
        verifyCode = in.readByte() != 0;
        verifyCodeFormName = in.readString();
        verifyCodeOptType = in.readInt();
        modify = in.readByte() != 0;
        selectType = in.readString();
        // Uses IssueSelectInfo.CREATOR to rebuild each element written by writeTypedList, and
        // returns a new ArrayList, or null if a null list was written.
        selectList = in.createTypedArrayList(IssueSelectInfo.CREATOR);
    }
}

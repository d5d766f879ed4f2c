/*
 * Response holder for a lottery screen: the list of lottery items, a luck-score block with its
 * rule text, and the user's point balance, filled from JSON by Gson through the @SerializedName
 * keys. Only the two nested blocks implement Parcelable, so each can be put in an Intent or Bundle
 * on its own. The outer class has public fields and setters but cannot itself be parcelled.
 */
package com.brivivia.android.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivivia.android.common.entity.LotteryItemInfo;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AppLotteryInfoResp {

    // 抽奖项目列表
    public List<LotteryItemInfo> lotteryItemInfos;
    // 幸运值信息
    public LotteryScoreInfo lotteryScoreInfo;
    //用户积分信息
    public UserScoreInfo userScoreInfo;

    public List<LotteryItemInfo> getLotteryItemInfos() {
        return lotteryItemInfos;
    }

    public LotteryScoreInfo getLotteryScoreInfo() {
        return lotteryScoreInfo;
    }

    public UserScoreInfo getUserScoreInfo() {
        return userScoreInfo;
    }

    public void setLotteryItemInfos(List<LotteryItemInfo> lotteryItemInfos) {
        this.lotteryItemInfos = lotteryItemInfos;
    }

    public void setLotteryScoreInfo(LotteryScoreInfo lotteryScoreInfo) {
        this.lotteryScoreInfo = lotteryScoreInfo;
    }

    public void setUserScoreInfo(UserScoreInfo userScoreInfo) {
        this.userScoreInfo = userScoreInfo;
    }

    /**
     * Luck-score block: JSON "tip" becomes the rule text and "score" the luck value.
     */
    public static class LotteryScoreInfo implements Parcelable {

        public LotteryScoreInfo() {
        }

        /**
         * Reads the string then the int, the same order writeToParcel writes them; changing one
         * side without the other shifts every later read.
         */
        public LotteryScoreInfo(Parcel in) {
            lotteryRule = in.readString();
            lotteryScore = in.readInt();
        }

        /**
         * Android looks up this static CREATOR to rebuild instances from a Parcel, and to size
         * arrays through newArray.
         */
        public static final Creator<LotteryScoreInfo> CREATOR = new Creator<LotteryScoreInfo>() {
            @Override
            public LotteryScoreInfo createFromParcel(Parcel in) {
                return new LotteryScoreInfo(in);
            }

            @Override
            public LotteryScoreInfo[] newArray(int size) {
                return new LotteryScoreInfo[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        public int getLotteryScore() {
            return lotteryScore;
        }

        public String getLotteryRule() {
            return lotteryRule;
        }

        // 活动规则（tip）
        @SerializedName("tip")
        private String lotteryRule;
        // 幸运值
        @SerializedName("score")
        private int lotteryScore;

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(lotteryRule);
            dest.writeInt(lotteryScore);
        }
    }

    /**
     * Holds only the user's points; its JSON key "score" is the same name LotteryScoreInfo uses,
     * but each sits in its own JSON object so they do not clash.
     */
    public static class UserScoreInfo implements Parcelable {

        public UserScoreInfo() {
        }

        public UserScoreInfo(Parcel in) {
            score = in.readInt();
        }

        public static final Creator<UserScoreInfo> CREATOR = new Creator<UserScoreInfo>() {
            @Override
            public UserScoreInfo createFromParcel(Parcel in) {
                return new UserScoreInfo(in);
            }

            @Override
            public UserScoreInfo[] newArray(int size) {
                return new UserScoreInfo[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        public int getScore() {
            return score;
        }

        // 用户积分
        @SerializedName("score")
        private int score;

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // A single int, matching the single readInt in the Parcel constructor.
            dest.writeInt(score);
        }
    }

}

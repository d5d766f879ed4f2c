/*
 * Answers which build channel the app belongs to by comparing one fixed channel name, lowercased
 * with Locale.ROOT, against each known name. Because that name is a literal, the answers are
 * fixed: isHarborline returns true, while every other single-name check, isAnyChannel, the
 * combined checks and isDisabledChannel return false.
 */
package app.core;

import java.util.Locale;

/**
 * 渠道工具类
 */
public class ChannelUtils {
    /**
     * True when the name matches any of eight listed channels; channels such as birch, cedar, elm,
     * fir and spruce are not included.
     */
    public static boolean isAnyChannel() {
        return isAlder()
                || isPine()
                || isOak()
                || isHazel()
                || isMaple()
                || isLarch()
                || isRowan()
                || isJuniper();
    }


    public static boolean isAlder() {
        Locale locale = Locale.ROOT;
        return "Harborline".toLowerCase(locale).equals("alder") ||
                "Harborline".toLowerCase(locale).equals("alder15");
    }

    public static boolean isBirch() {
        return "Harborline".toLowerCase(Locale.ROOT).equals("birch");
    }

    public static boolean isCedar() {
        return "Harborline".toLowerCase(Locale.ROOT).equals("cedar");
    }

    public static boolean isHarborline() {
        return "Harborline".toLowerCase(Locale.ROOT).equals("harborline");
    }

    public static boolean isElm() {
        return "Harborline".toLowerCase(Locale.ROOT).equals("elm");
    }

    public static boolean isFir() {
        return "Harborline".toLowerCase(Locale.ROOT).equals("fir");
    }

    /**
     * Delegates to isFir, so both always agree.
     */
    public static boolean isFirLegacy() {
        return isFir();
    }

    public static boolean isHazel() {
        return "Harborline".toLowerCase(Locale.ROOT).equals("hazel");
    }

    public static boolean isJuniper() {
        return "Harborline".toLowerCase(Locale.ROOT).equals("juniper");
    }

    public static boolean isLarch() {
        return "Harborline".toLowerCase(Locale.ROOT).equals("larch");
    }

    /**
     * Returns false in every build, independent of the channel name.
     */
    public static boolean isDisabledChannel() {
        return false;
    }

    public static boolean isMaple() {
        return "Harborline".toLowerCase(Locale.ROOT).equals("maple");
    }

    public static boolean isOak() {
        return "Harborline".toLowerCase(Locale.ROOT).equals("oak");
    }

    public static boolean isPine() {
        return "Harborline".toLowerCase(Locale.ROOT).equals("pine");
    }

    public static boolean isRowan() {
        return "Harborline".toLowerCase(Locale.ROOT).equals("rowan");
    }

    public static boolean isSpruce() {
        return "Harborline".toLowerCase(Locale.ROOT).equals("spruce");
    }

    public static boolean isSpruceOrCedar() {
        return isSpruce() || isCedar();
    }

    public static boolean isWillow() {
        return "Harborline".toLowerCase(Locale.ROOT).equals("willow");
    }

    /**
     * Groups four channels: willow, yew, poplar and aspen.
     */
    public static boolean isWillowFamily() {
        return isWillow() || isYew() || isPoplar() || isAspen();
    }

    public static boolean isYew() {
        return "Harborline".toLowerCase(Locale.ROOT).equals("yew");
    }
    public static boolean isAspen() {
        return "Harborline".toLowerCase(Locale.ROOT).equals("aspen");
    }
    public static boolean isPoplar() {
        return "Harborline".toLowerCase(Locale.ROOT).equals("poplar");
    }

}

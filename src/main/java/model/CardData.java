/*
 * Holds one home card. Its head comes either from Gson names or from parse(). Its content is
 * attached separately through setData. Two getters fall back in a chain: getStyle uses
 * getViewType, which uses cardType. The size text becomes an aspect ratio with a fixed default.
 * The type parameter is the content's type and is left raw by parse.
 */
package model;

import com.google.gson.annotations.SerializedName;

import org.json.JSONObject;

/**
 * One card of a home card page (recommend, discount, ...): its id, type, title and layout
 * settings as the server sends them in the page's "list", and its content, which HomeCardParser
 * parses from "card_data" by the card type (banners, games, ranks, classes, calendar games).
 * HomeCardFactory picks the card view by getViewType().
 */
public class CardData<M> {
    @SerializedName("id")
    private int id;
    @SerializedName("card_type")
    private int cardType;
    @SerializedName("title")
    private String title;
    @SerializedName("hide_title")
    private boolean hideTitle;
    @SerializedName("style")
    private int style;
    @SerializedName("card_size_type")
    private String cardSizeType;
    @SerializedName("show_game")
    private int showGame;

    /**
     * 0 means "not set". It stays 0 unless setViewType is called, and getViewType relies on that.
     */
    private int viewType;
    /**
     * Marked transient, so Gson neither fills nor writes it. The content only arrives through
     * setData.
     */
    private transient M data;

    /**
     * Reads a card's head from one entry of the page's "list"; null when it is not an object.
     * The content is left to HomeCardParser.bindCardData.
     */
    public static CardData parse(String json) {
        try {
            JSONObject object = new JSONObject(json);
            // Built with Object as its content type, so the result is a raw CardData. Callers cast
            // the content to what bindCardData sets.
            CardData<Object> card = new CardData<>();
            card.id = object.optInt("id");
            card.cardType = object.optInt("card_type");
            card.title = object.optString("title");
            // Only the number 1 counts as hidden. A missing key or any other value leaves the
            // title shown.
            card.hideTitle = object.optInt("hide_title") == 1;
            card.style = object.optInt("style");
            card.cardSizeType = object.optString("card_size_type");
            card.showGame = object.optInt("show_game");
            return card;
        } catch (Exception e) {
            // Text that is not a JSON object ends here, and the caller gets null rather than an
            // empty card.
            e.printStackTrace();
        }
        return null;
    }

    public int getId() {
        return id;
    }

    public int getCardType() {
        return cardType;
    }

    /**
     * The view a card is shown in: the one set by the parser for the cards it builds itself,
     * else the server's card type.
     */
    public int getViewType() {
        // For example, a card with cardType 5 shows view type 5, but once setViewType(7) is called
        // it shows 7.
        return viewType != 0 ? viewType : cardType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isTitleHidden() {
        return hideTitle;
    }

    public void setHideTitle(boolean hideTitle) {
        this.hideTitle = hideTitle;
    }

    /**
     * The banner style: 1 normal, 1111 big; the card type when the server sends none.
     */
    public int getStyle() {
        // For example, style 0 with cardType 3 and no view type set gives 3. An explicit style of
        // 1111 is returned as is.
        return style != 0 ? style : getViewType();
    }

    public String getCardSizeType() {
        return cardSizeType;
    }

    public void setCardSizeType(String cardSizeType) {
        this.cardSizeType = cardSizeType;
    }

    /**
     * Width over height from card_size_type ("343/421"); 343/421 when it is missing or bad.
     */
    public double getRatio() {
        try {
            // "343/421" splits into 343 and 421, which gives about 0.815. A null size, a value
            // with no slash, non-numeric parts, or a ratio that is 0, negative or NaN all reach
            // the default below.
            String[] parts = cardSizeType.split("/");
            double ratio = Double.parseDouble(parts[0].trim()) / Double.parseDouble(parts[1].trim());
            if (ratio > 0) {
                return ratio;
            }
        } catch (Exception ignored) {
        }
        return 343d / 421d;
    }

    public int getShowGame() {
        return showGame;
    }

    public void setShowGame(int showGame) {
        this.showGame = showGame;
    }

    public M getData() {
        return data;
    }

    /**
     * Returns the same field as getData.
     */
    public M getContent() {
        return data;
    }

    public void setData(M data) {
        this.data = data;
    }
}

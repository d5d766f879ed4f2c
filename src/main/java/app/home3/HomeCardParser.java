/*
 * Builds the CardData lists shown in the home list from server data. buildHomeItems reads two
 * cached responses from a ResponseStore by command id and appends a top-banner card, then hot-app
 * cards. parseHomeList walks a JSON "list" array, parses each element into a CardData and hands it
 * to bindCardData. bindCardData picks a parse helper by card type, and each helper reads the
 * element's "card_data" string. A helper returns null for a missing field, an empty list or an
 * exception, and bindCardData drops any card whose data is still null.
 */
package app.home3;

import android.text.TextUtils;

import com.brivivia.android.common.entity.BannerInfo;
import com.brivivia.android.common.entity.TopEntranceInfo;
import com.brivivia.android.data.bean.HomeHotPartOneResp;
import com.brivivia.android.ui2.home.bean.HomeCalendarGameBean;
import com.brivivia.android.ui2.home.bean.HomeGameClassBean;
import com.brivivia.android.ui2.home.bean.HomeGameRankBean;
import com.brivivia.sdk.common.entity.AppInfo;

import app.helper.AppUtils;

import app.http.ResponseStore;

import model.CardData;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

//框内的cardData解析
public class HomeCardParser
{
    /**
     * Gives month-day text such as "03月15日".
     */
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("MM月dd日");
    /**
     * Appends exactly one banner card when the response for cmd succeeded, even if parsing failed
     * and the banner list is empty. When the response failed, nothing is added.
     */
    public static void addTopBanners(ResponseStore store, ArrayList<CardData> dataList,int cmd){
        if(!store.isSuccess(cmd)){
            return;
        }
        ArrayList<BannerInfo> banners = new ArrayList<>();
        // Defaults stay only if parsing throws before the field is read. For example, bad JSON
        // leaves size "343/421" and showGame 1.
        String size = "343/421";
        String bannerConfig = "";
        int showGame = 1;
        try
        {
            bannerConfig = store.getResponse(cmd).getRawData();
            JSONObject json =  new JSONObject(bannerConfig);
            // optString returns "" when the key is absent, so a parsed object without
            // card_size_type replaces the default size with an empty string.
            size = json.optString("card_size_type");
            banners.addAll(BannerInfo.parseList(json.getString("list")));
            // Read after the list, so a bad list leaves showGame at 1. A missing show_game throws
            // after the banners were already added, so they still show.
            showGame = json.getInt("show_game");
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        // Uses view type 1 with a hidden title, so the fixed title is not displayed.
        CardData bannerCard = new CardData<>();
        bannerCard.setData(banners);
        bannerCard.setCardSizeType(size);
        bannerCard.setShowGame(showGame);
        bannerCard.setTitle("顶部banner");
        bannerCard.setHideTitle(true);
        bannerCard.setViewType(1);
        dataList.add(bannerCard);
    }
    /**
     * Splits the hot apps into two cards. The first holds the non-null entries among indexes 0 to
     * 2 as view type 6. The second holds the non-null entries from index 3 onward as view type 3,
     * with the same title hidden. For example, 5 apps give a card of 3 and a card of 2. A null at
     * index 1 leaves the first card with 2 apps.
     */
    public static void addHotApps(ResponseStore store, ArrayList<CardData> dataList,int cmd){
        if(!store.isSuccess(cmd)){
            return;
        }
        HomeHotPartOneResp.HomeCommonModInfo modInfo = (HomeHotPartOneResp.HomeCommonModInfo) store.getData(cmd);
        if (modInfo != null)
        {
            List<AppInfo> appInfos = modInfo.getHotAppInfos();
            if(appInfos!=null&&appInfos.size()>0){
                CardData cardData = new CardData<>();
                String hottitle = modInfo.getHotAppTitle();
                // A missing or empty server title falls back to a fixed default title.
                if (TextUtils.isEmpty(hottitle))
                {
                    hottitle = "精品推荐";
                }
                cardData.setTitle(hottitle);
                List<AppInfo> firstThreeInfos = new ArrayList<>();
                for(int i=0;i<3&&i<appInfos.size();i++){
                    AppInfo appInfo = appInfos.get(i);
                    if(appInfo!=null){
                        firstThreeInfos.add(appInfo);
                    }
                }
                cardData.setData(firstThreeInfos);
                cardData.setViewType(6);
                dataList.add(cardData);
                // Exactly 3 or fewer apps produce only the first card.
                if(appInfos.size()<=3){
                    return;
                }
                CardData moreCardData = new CardData<>();
                List<AppInfo> moreInfos = new ArrayList<>();
                for(int i=3;i<appInfos.size();i++){
                    AppInfo appInfo = appInfos.get(i);
                    if(appInfo!=null){
                        moreInfos.add(appInfo);
                    }
                }
                moreCardData.setData(moreInfos);
                moreCardData.setTitle(hottitle);
                moreCardData.setHideTitle(true);
                moreCardData.setViewType(3);
                dataList.add(moreCardData);
            }
        }
    }

    /**
     * Returns null in three cases: when card_data is absent, when the parsed list is empty, or
     * when parsing throws. A null returned by the list parser itself passes through unchanged. The
     * other parse helpers below follow the same pattern for their own bean types.
     */
    public static List<AppInfo> parseAppCards(JSONObject json){
        try{
            if (json.has("card_data")){
                List<AppInfo> appInfoList = AppInfo.parseAppInfoList(json.optString("card_data"));
                if (appInfoList != null&& appInfoList.size() == 0)
                {
                    return null;
                }
                return appInfoList;
            }
        }
        catch(Exception e){
            e.printStackTrace();
        }
        return null;
    }
    public static List<BannerInfo> parseBannerCards(JSONObject json){
        try
        {
            if (json.has("card_data"))
            {
                List<BannerInfo> infos = BannerInfo.parseList(json.optString("card_data"));
                if (infos != null && infos.size() == 0)
                {
                    return null;
                }
                return infos;
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return null;
    }
    public static List<HomeCalendarGameBean> parseCalendarCards(JSONObject json){
        try
        {
            if (json.has("card_data"))
            {
                List<HomeCalendarGameBean> infos = HomeCalendarGameBean.fromJsonList(json.optString("card_data"));
                if (infos != null && infos.size() == 0)
                {
                    return null;
                }
                return infos;
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return null;
    }

    public static List<HomeGameClassBean> parseClassCards(JSONObject json){
        try
        {
            if (json.has("card_data"))
            {
                List<HomeGameClassBean> infos = HomeGameClassBean.fromJsonList(json.optString("card_data"));
                if (infos != null && infos.size() == 0)
                {
                    return null;
                }
                return infos;
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return null;
    }

    public static List<TopEntranceInfo> parseTopEntrances(JSONObject json){
        // When this config flag is on, the entrances are dropped before parsing, and bindCardData
        // then discards the type-9 card because its data is null.
        boolean isHide = AppUtils.isSecondaryOtherConfigOn();
        if (isHide)
        {
            return null;
        }
        try
        {
            if (json.has("card_data"))
            {
                List<TopEntranceInfo> infos = TopEntranceInfo.parseList(json.optString("card_data"));
                if (infos != null && infos.size() == 0)
                {
                    return null;
                }
                return infos;
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return null;
    }
    public static List<HomeGameRankBean> parseRankCards(JSONObject json){
        try
        {
            if (json.has("card_data"))
            {
                List<HomeGameRankBean> homeGameRankBeanList = HomeGameRankBean.fromJsonList(json.optString("card_data"));
                if (homeGameRankBeanList != null && homeGameRankBeanList.size() == 0)
                {
                    return null;
                }
                return homeGameRankBeanList;
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return null;
    }
    //组装顶部banner和热门应用卡片
    public static List<CardData> buildHomeItems(ResponseStore store)
    {
        // A null store yields an empty list rather than null. Command 10109 supplies the top
        // banners and command 10231 the hot apps. Banners are added first, so they come before the
        // app cards in the list.
        ArrayList<CardData> dataList = new ArrayList<>();
        if (store == null)
        {
            return dataList;
        }
        //顶部banner
        addTopBanners(store, dataList,10109);
        //热门应用集添加
        addHotApps(store, dataList,10231);
        return dataList;
    }
    /**
     * An exception stops the loop but keeps the cards already collected. For example, if the third
     * element is not a JSON object, getJSONObject throws and the first two cards are still
     * returned. A missing "list" array gives an empty list.
     */
    public static List<CardData> parseHomeList(String cards){
        List<CardData> appCardList = new ArrayList<>();
        try
        {
            JSONObject json = new JSONObject(cards);
            JSONArray array = json.optJSONArray("list");
            if (array != null)
            {
                int size = array.length();
                for (int i = 0; i < size; i++)
                {
                    JSONObject jsonItem = array.getJSONObject(i);
                    if (jsonItem == null)
                    {
                        continue;
                    }
                    // CardData.parse works on the re-serialized element and yields the card type.
                    // bindCardData then replaces the data with the typed list parsed from the same
                    // element.
                    CardData data = CardData.parse(jsonItem.toString());
                    if (data != null)
                    {
                        CardData cardData = bindCardData(data.getCardType(), jsonItem, data);
                        if (cardData != null)
                        {
                            appCardList.add(cardData);
                        }
                    }
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return appCardList;
    }
    /**
     * Types 1111, 1 and 7 are filled with banners and type 9 with top entrances. Types 3, 5, 6, 8,
     * 10 and 13 get app lists. Type 4 gets rank beans, type 11 class beans and type 12 calendar
     * beans. Any other type keeps whatever data CardData.parse set. Returns null when the card is
     * null or its final data is null.
     */
    public static CardData bindCardData(int type, JSONObject cardJson, CardData cardData){
        if (cardData == null)
        {
            return null;
        }
        if(type==1111){
            List<BannerInfo> bannerCard =  parseBannerCards(cardJson);
            cardData.setData(bannerCard);
        }else if(type==1){
            List<BannerInfo> bannerCard = parseBannerCards(cardJson);
            cardData.setData(bannerCard);
        }else if(type==9){
            List<TopEntranceInfo> entranceInfos = parseTopEntrances(cardJson);
            cardData.setData(entranceInfos);
        }else if(type==2){
            List<AppInfo> appInfos = parseAppCards(cardJson);
            if(appInfos!=null&&appInfos.size()>0){
                // Type 2 stores a single AppInfo, the first parsed app, rather than a list.
                cardData.setData(appInfos.get(0));
            }else{
                cardData.setData(null);
            }
        }else if(type==3){
            List<AppInfo> appCard = parseAppCards(cardJson);
            cardData.setData(appCard);
        }
        else if(type==5){
            List<AppInfo> appCard = parseAppCards(cardJson);
            cardData.setData(appCard);
        }else if(type==10){
            List<AppInfo> appCard = parseAppCards(cardJson);
            cardData.setData(appCard);
        }else if(type==4){
            List<HomeGameRankBean> rankBeans = parseRankCards(cardJson);
            cardData.setData(rankBeans);
        }else if(type==6){
            List<AppInfo> appCard = parseAppCards(cardJson);
            cardData.setData(appCard);
        }else if(type==7){
            List<BannerInfo> bannerCard = parseBannerCards(cardJson);
            cardData.setData(bannerCard);
        }else if(type==8){
            List<AppInfo> appCard = parseAppCards(cardJson);
            cardData.setData(appCard);
        }else if(type==13){
            List<AppInfo> appCard = parseAppCards(cardJson);
            cardData.setData(appCard);
        }else if(type==11){
            List<HomeGameClassBean> classCard = parseClassCards(cardJson);
            cardData.setData(classCard);
        }else if(type==12){
            List<HomeCalendarGameBean> classCard = parseCalendarCards(cardJson);
            cardData.setData(classCard);
        }
        // Drops a card whose helper found nothing, so a card with empty or missing card_data never
        // reaches the list.
        if(cardData.getData()==null){
            return null;
        }
        return cardData;
    }
}

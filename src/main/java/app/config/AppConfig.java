/*
 * Holds server-issued global settings in public static fields that the rest of the app reads
 * directly. parseConfig turns a JSON string into those fields, using each entity's own parser for
 * share info, float entries, lists and nested configs, and can write the raw string to
 * PromptPreference. loadCachedConfig replays that stored string through parseConfig at startup
 * without saving it again. All values live in shared statics, so each field holds whatever the
 * last parse left. A key the server omits either resets its field to a default or leaves the
 * earlier value in place, depending on the key.
 */
package app.config;

import android.text.TextUtils;

import com.brivivia.android.common.entity.AskQuestionPushInfo;
import com.brivivia.android.common.entity.ChannelGiftConfig;
import com.brivivia.android.common.entity.ExitWindowInfo;
import com.brivivia.android.common.entity.ReturnTaskInfo;
import com.brivivia.android.ui2.gamedetail.bean.GameAdInfo;
import com.brivivia.android.ui2.home.bean.HomeBottomBarInfo;
import com.brivivia.android.ui2.play_without_worry.bean.TelbeDexGlobalConfigInfo;
import com.brivivia.sdk.common.entity.HomeFloatInfo;
import com.brivivia.sdk.common.entity.JumpInfo;
import com.brivivia.sdk.common.entity.ShareInfo;
import com.google.gson.Gson;

import app.core.PromptPreference;

import app.util2.SdkSettings;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 服务端下发的全局配置
 */
public class AppConfig {

	/**
	 * Default 2 applies until a config is parsed, and parseConfig also falls back to 2 when
	 * "gamehall_mode" is missing.
	 */
	public static int gamehallMode = 2;

	public static int openIm;

	/**
	 * 加载缓存的配置信息
	 */
	public static void loadCachedConfig() {
		// If the cache is empty or missing, nothing is parsed and every field keeps its static
		// default. isSaveConfig is false because the string already came from storage.
		String cachedGlobalConfig = PromptPreference.getInstance()
				.getGlobalConfig();
		if (!TextUtils.isEmpty(cachedGlobalConfig)) {
			parseConfig(cachedGlobalConfig, false);
		}
	}

	/**
	 * 解析服务端配置字符串，isSaveConfig 为 true 时缓存到本地
	 * 
	 * @param config
	 */
	public static void parseConfig(String config, boolean isSaveConfig) {
		// Any exception thrown in the body lands in the outer catch. Fields assigned before the
		// failing step keep their new values and later ones keep their old values. If the failure
		// comes before the save step, the string is not stored.
		try {
			JSONObject json = new JSONObject(config);
			// 分享信息
			ShareInfo share = new ShareInfo();
			// optString yields an empty string for a missing key, so shareInfo is replaced by a
			// new object even when no share keys are present.
			share.setImg(json.optString("share_serverlist_icon"));
			share.setIntro(json.optString("share_serverlist_desc"));
			share.setTitle(json.optString("share_serverlist_title"));
			share.setUrl(json.optString("share_serverlist_url"));
			shareInfo = share;
			scoreDesc=json.optString("score_desc");
			rankDesc = json.optString("rank_desc");
			tradingGoodsSaleTip=json.optString("trading_goods_sale_tip");
			tradingGoodsSaleAltDesc=json.optString("trading_goods_sale_altdesc");
			tradingGoodsUseAltDesc=json.optString("trading_goods_use_altdesc");
			tradingRulesUrl=json.optString("trading_rules_url");
			medalRuleUrl = json.optString("medal_rule_url");
			commentGameRuleTip = json.optString("comment_game_rule_tip");
			commentInfoRuleTip = json.optString("comment_info_rule_tip");
			buyIntroduce=json.optString("buy_introduce");
			sellIntroduce=json.optString("sell_introduce");
			tradingGoodsSaleTxt=json.optString("trading_goods_sale_txt");
			tradingGoodsUseText=json.optString("trading_goods_use_txt");
			shareYaoqingUrl=json.optString("share_yaoqing_url");
			fanliRuleUrl=json.optString("fanli_rule_url");
			altidRecycleIntroduce=json.optString("altid_recycle_introduce");
			isOpenGuide = json.optInt("is_open_guide");
			welfareBuoy = HomeFloatInfo.fromJson(json.optString("welfare_buoy"));
			actBuoy = HomeFloatInfo.fromJson(json.optString("act_buoy"));
			floatBanner = HomeFloatInfo.fromJson(json.optString("float_banner"));
			appBuoy = HomeFloatInfo.fromJson(json.optString("app_buoy"));
			hotSearchApp = json.optString("hotsearchapp");
			androidShowNormal = json.optInt("android_show_normal");
			androidShowH5 = json.optInt("android_show_h5");
			youngstersTips = json.optString("youngsters_tips");
			updatePwdTips = json.optString("update_pwd_tips");
			userRule = json.optString("user_rule");
			allowWithdrawal = json.optInt("allow_withdrawal");
			// Unlike the other flags, a missing "allow_deal" gives 1 rather than 0. For example, a
			// config without either key sets allowDeal to 1 but allowWithdrawal to 0.
			allowDeal = json.optInt("allow_deal", 1);
			dealTips = json.optString("deal_tips");
			welfareImg = json.optString("welfare_img");
			// With the has check, an absent key keeps the previous welfareJump instead of parsing
			// an empty string. The other has-guarded keys below follow the same pattern unless
			// they reset explicitly.
			if (json.has("welfare_jump")) {
				welfareJump = JumpInfo.fromJson(json.optString("welfare_jump"));
			}
			giveVipStatus = json.optInt("give_vip_status");
			returnTask = ReturnTaskInfo.fromJson(json.optString("return_task"));
			contributeUrl = json.optString("contribute_url");
			contributeDesc = json.optString("contribute_desc");
			accountCancelSubmitTip = json.optString("account_cancel_submit_tip");
			accountCancelWarnTip = json.optString("account_cancel_warn_tip");
			accountCancelProtocolUrl = json.optString("account_cancel_protocol_url");
			useWechatPay = json.optInt("use_wechatpay");
			isShowPreferences = json.optInt("is_show_preferences");
			preferencesDesc = json.optString("preferences_desc");
			preferencesImg = json.optString("preferences_img");
			isPopupRecommend = json.optInt("is_popup_recommend");
			// optJSONArray returns null when the key is missing or not an array, which leaves the
			// previous popupInterval. The array is sized and assigned before filling, so [3, 5]
			// gives {3, 5}. A non-numeric element makes getInt throw, which ends the whole parse
			// in the outer catch.
			JSONArray popupIntervalJson = json.optJSONArray("popup_interval");
			if (popupIntervalJson != null) {
				popupInterval = new int[popupIntervalJson.length()];
				for (int i = 0; i < popupIntervalJson.length(); i ++) {
					popupInterval[i] = popupIntervalJson.getInt(i);
				}
			}
			if (json.has("game_referral_traffic")) {
				gameReferralTraffic = ChannelGiftConfig.fromJson(json.optString("game_referral_traffic"));
			}
			isOriginalRecycle = json.optInt("is_original_recycle", 0);
			tabNotifyUrl = json.optString("tab_notify_url", "");

			if (json.has("exit_window")) {
				exitWindows = ExitWindowInfo.parseList(json.optString("exit_window"));
			}

			if (json.has("ask_question_list")) {
				askQuestionList = AskQuestionPushInfo.parseList(json.optString("ask_question_list"));
			}

			AppConfig.installDays = json.optInt("install_days", 0);

			// A failure here is caught locally, so bottomTabs keeps its old value and the
			// remaining keys are still read.
			if (json.has("button_tab")) {
				try {
					bottomTabs = HomeBottomBarInfo.fromJsonList(json.optString("button_tab"));
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			// Unlike the other has-guarded keys, box_module and exceptional_tips are reset when
			// absent, so the server can clear them.
			if (json.has("box_module")) {
				try {
					boxModule = json.optString("box_module");
				} catch (Exception e) {
					e.printStackTrace();
					boxModule = "";
				}
			} else {
				boxModule = "";
			}

			if (json.has("exceptional_tips")) {
				try {
					// Gson needs the TypeToken to know the list's element type. The raw JSON goes
					// to SdkSettings only after Gson parses it. On a parse failure or a missing
					// key, both the list and the stored string are cleared.
					java.lang.reflect.Type listType = new com.google.gson.reflect.TypeToken<ArrayList<String>>() {
					}.getType();
					String tipsJson = json.optString("exceptional_tips");
					exceptionalTips = new Gson().<ArrayList<String>>fromJson(tipsJson, listType);
					SdkSettings.getAppInstance().setAppTipsListJson(tipsJson);
				} catch (Exception e) {
					e.printStackTrace();
					exceptionalTips = null;
					SdkSettings.getAppInstance().setAppTipsListJson("");
				}
			} else {
				exceptionalTips = null;
				SdkSettings.getAppInstance().setAppTipsListJson("");
			}
			//全局配置数据保存 prompt preference 存储对象.
			if (isSaveConfig) {
				PromptPreference.getInstance().setGlobalConfig(config);
			}

			installGuideUrl = json.optString("install_guide_url");
			boxFilingNumber = json.optString("box_filing_number");
			if (json.has("wuyou_config")) {
				try {
					wuyouConfig = TelbeDexGlobalConfigInfo
							.fromJson(json.optString("wuyou_config"));
				} catch (Exception e){
					e.printStackTrace();
				}
			}

			try {
				// Missing or non-numeric values fall back to 2 here and 0 below, matching the
				// static initial values.
				AppConfig.gamehallMode = json.optInt("gamehall_mode", 2);
			} catch (Exception e) {
				e.printStackTrace();
			}

			try {
				AppConfig.openIm = json.optInt("open_im", 0);
			} catch (Exception e) {
				e.printStackTrace();
			}

			if (json.has("button_midtab")) {
				try {
					midTabAd = GameAdInfo.fromJson(json.optString("button_midtab"));
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static int androidShowNormal;
	public static int androidShowH5;
	public static String youngstersTips;
	public static String userRule;
	public static String extraText;

	public static String shareYaoqingUrl;
	// 返利规则地址
	public static String fanliRuleUrl;

    public static HomeFloatInfo appBuoy;

    public static HomeFloatInfo floatBanner;

	//福利浮标
    public static HomeFloatInfo welfareBuoy;

	// 活动浮标
    public static HomeFloatInfo actBuoy;

	public static String dealTips;
	public static String hotSearchApp;
	public static String updatePwdTips;

	public static String altidRecycleIntroduce;

 	public static String buyIntroduce;

 	public static String sellIntroduce;

 	public static int installDays;

	//交易市场出售页面文字提示
	public static String tradingGoodsSaleTxt;

	public static String tradingGoodsUseText;
	public static GameAdInfo midTabAd;

	public static List<HomeBottomBarInfo> bottomTabs;

	public static String boxModule;

	public static List<String> exceptionalTips;

	public static String installGuideUrl;

	public static String boxFilingNumber;

	public static TelbeDexGlobalConfigInfo wuyouConfig;

	// 赠送 vip 状态
	public static int giveVipStatus;

	public static int allowDeal;

	public static ReturnTaskInfo returnTask;
	/**
	 * Starts at 0, and parseConfig sets it back to 0 whenever "allow_withdrawal" is missing.
	 */
	public static int allowWithdrawal=0;

	// 积分规则
	public static String scoreDesc;

	public static String rankDesc;

	public static String tradingGoodsSaleTip;
	public static String tradingGoodsSaleAltDesc;
	public static String tradingGoodsUseAltDesc;

	public static JumpInfo welfareJump;

	public static int isOpenGuide;

	public static String welfareImg;

	//贡献的地址
	public static String contributeUrl;
	// 贡献描述
	public static String contributeDesc;
	//注销账号提交提示
	public static String accountCancelSubmitTip;
	//注销账号警告提示
	public static String accountCancelWarnTip;
	//注销账号协议地址
	public static String accountCancelProtocolUrl;
	//是否使用微信支付
	public static int useWechatPay;
	//是否显示偏好设置
    public static int isShowPreferences;
	//偏好设置描述文字
	public static String preferencesDesc;
	//偏好设置图片
	public static String preferencesImg;
	//是否弹出推荐
	public static int isPopupRecommend;
	//弹窗间隔
	public static int[] popupInterval;
	// 游戏推荐流量配置
	public static ChannelGiftConfig gameReferralTraffic;
    public static int isOriginalRecycle;
    // 标签通知地址
    public static String tabNotifyUrl;

	public static List<String> tagList;

	public static HashMap<String, List<String>> tagListMap;

	/**
	 * Replaced only when "exit_window" is present; otherwise the list from an earlier parse stays.
	 */
	public static List<ExitWindowInfo> exitWindows;

	public static List<AskQuestionPushInfo> askQuestionList;

	//游戏评论规则提示
	public static String commentGameRuleTip;

	//资讯评论规则提示
	public static String commentInfoRuleTip;

	//勋章规则地址
	public static String medalRuleUrl;

	public static String tradingRulesUrl;

	/**
	 * Rebuilt from the four share_serverlist keys each time parsing gets past its first statement.
	 */
	public static ShareInfo shareInfo;
}

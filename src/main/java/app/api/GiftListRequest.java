package app.api;

import com.brivivia.sdk.common.entity.GiftInfo;

/**
 * @desc 礼包列表请求
 */
public class GiftListRequest extends PagedRequest<GiftInfo> {
    public static int bagQType = 0;
    public static int rechargeClassId = 3;
    public static int qType = 1;
    public static int classId = 1;


    public GiftListRequest() {
        super();
    }

    /**
     * Always asks for page 1 with an empty lastid. These keys must precede request, which sends
     * at once.
     */
    public GiftListRequest requestGifts(int limit, String appId) {
        putParam("qtype", qType);
        putParam("classid", classId);
        putParam("id", appId);

        return (GiftListRequest) super.request(601, 1, "", limit, GiftInfo.class);
    }
}

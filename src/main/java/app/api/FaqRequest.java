package app.api;

import com.brivivia.sdk.common.entity.FaqInfo;

/**
 * @desc 常见问题请求
 */
public class FaqRequest extends PagedRequest<FaqInfo> {

    /**
     * Static, so these optype values are shared by every FaqRequest.
     */
    public static int rebateOptype = 1;
    public static int serviceOptype = 0;
}

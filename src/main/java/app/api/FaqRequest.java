package app.api;

import com.brivivia.sdk.common.entity.FaqInfo;

/**
 * @desc 常见问题请求
 */
public class FaqRequest extends PagedRequest<FaqInfo> {

    /**
     * Static, so these page counters are shared by every FaqRequest.
     */
    public static int firstPage = 1;
    public static int currentPage = 0;
}

/*
 * Callbacks for page start and end, and for click, show and report events, each keyed by an id and
 * a parameter string.
 */
package app.page;

public interface StatisticsListener {

    void onPageStart(String pageSource, String pageName);

    void onPageEnd(String pageSource, String pageName);

    void onEventClick(String ieId, String eventParam);

    void onEventShow(String ieId, String eventParam);

    void onEventReport(String ieId, String eventParam);

    /**
     * Gives empty bodies for four methods but not for onEventReport, so subclasses must still
     * implement it.
     */
    abstract class EmptyStatisticsListener implements StatisticsListener {

        @Override
        public void onPageStart(String pageSource, String pageName) {
        }

        @Override
        public void onPageEnd(String pageSource, String pageName) {
        }

        @Override
        public void onEventClick(String ieId, String eventParam) {
        }

        @Override
        public void onEventShow(String ieId, String eventParam) {
        }
    }
}

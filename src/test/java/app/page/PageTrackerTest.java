/*
 * Checks that a page path survives a trip through an Intent and a Bundle into a PageTracker and
 * can be split apart again, and that restoring empty values leaves the tracker's own name as it
 * was.
 */
package app.page;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The page path that screens hand on to the next screen and report with their statistics. */
@RunWith(RobolectricTestRunner.class)
public class PageTrackerTest {

    @Test
    public void pathTravelsThroughIntentAndJoinsSourceAndName() {
        Intent intent = new Intent();
        PageTracker.putToIntent(intent, "Detail", PageTracker.joinPath("Home", null));
        PageTracker opened = new PageTracker(null);
        PageTracker.restoreFromIntent(intent, opened);

        // The restored full name is the carried path, then 》, then the name given to putToIntent;
        // parentPath cuts at the last 》 and so gives back "Home》-".
        assertEquals("Home》-》Detail", opened.fullPageName());
        assertEquals("Detail", PageTracker.lastSegment(opened.fullPageName()));
        assertEquals("Home》-", PageTracker.parentPath(opened.fullPageName()));
    }

    @Test
    public void emptyValuesLeaveTheTargetAsItWas() {
        PageTracker target = new PageTracker(null);
        target.setPageName("Mine");
        PageTracker.restoreFromBundle(PageTracker.toBundle("", ""), target);

        assertEquals("Mine", target.fullPageName());
    }
}

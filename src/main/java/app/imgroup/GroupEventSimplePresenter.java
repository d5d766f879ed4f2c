/*
 * A concrete presenter for views that need only the base group-event callbacks.
 */
package app.imgroup;

public class GroupEventSimplePresenter extends GroupEventBasePresenter<GroupEventBasePresenter.GroupEventBaseView> {
    public GroupEventSimplePresenter(GroupEventBaseView data) {
        super(data);
    }
}

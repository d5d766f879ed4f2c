/*
 * Adds nothing to BaseReceiverPresenter and uses it as a raw, untyped base.
 */
package app.presenter;

import app.page.BaseReceiverPresenter;

public class SimplePresenter extends BaseReceiverPresenter {
}

/*
 * AlipayBinder implements this interface, turning showToast into a failure and dismissLoading into
 * a success.
 */
package unnamed;

/** What an Alipay authorisation tells its screen: a message (a failure), and that it is over (bound). */
public interface AuthView {
    void showToast(String msg);

    void dismissLoading();
}

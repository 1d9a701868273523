package mvp;

/**
 * What every presenter's view shows: the progress dialog and toasts.
 */
public interface BaseView {
    void showLoading(String msg);

    void showLoading(int resId);

    void hideLoading();

    void showToast(String msg);

    void showToast(int resId);
}

/*
 * Keeps a presenter's view of type T; getView returns null before attachView or after dettach.
 */
package ph.com.talribex.mybusiness.kyc.base;

public abstract class BasePresenter<T> {
	private T view = null;

	public void attachView(T view) {
		this.view = view;
	}

	public void dettach() {
		view = null;
	}

	public T getView() {
		return view;
	}

	public void setView(T view) {
		this.view = view;
	}

}

/*
 * MVP view contract whose single operation is displayDetails, implemented by ViewDetailsActivity.
 */
package ph.com.talribex.mybusiness.landing;

import com.hannesdorfmann.mosby3.mvp.MvpView;

public interface ViewDetailsView extends MvpView{
    void displayDetails();
}

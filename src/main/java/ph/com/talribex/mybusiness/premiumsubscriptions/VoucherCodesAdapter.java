/*
 * Shows voucher codes in a RecyclerView. Each row, inflated from item_vouchercode, shows the code,
 * a formatted expiry line and a copy button. A click on that button is passed back to the
 * VoucherCodeListener given to the constructor. Rows are read from the list passed in, and setData
 * replaces that list's contents and asks the view to redraw.
 */
package ph.com.talribex.mybusiness.premiumsubscriptions;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import java.util.List;

import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.http.API.BaseApiService;
import ph.com.talribex.mybusiness.http.model.VoucherCode;
import ph.com.talribex.mybusiness.utils.DateUtils;

public class VoucherCodesAdapter extends RecyclerView.Adapter<VoucherCodesAdapter.ViewHolder> {
  private static final String TAG = VoucherCodesAdapter.class.getSimpleName();
  private Context context;
  private VoucherCodeListener mListener;
  private List<VoucherCode> mVoucherDataList;

  /**
   * Leaves context, listener and list unset; only the three-argument constructor assigns them.
   */
  public VoucherCodesAdapter(){
  }
  public VoucherCodesAdapter(Context context, VoucherCodeListener listener, List<VoucherCode> voucherDataList) {
    Log.i(TAG, "VoucherCodesAdapter");
    this.context = context;
    mListener = listener;
    mVoucherDataList = voucherDataList;
  }

  public int getItemCount() {
    return mVoucherDataList.size();
  }

  public void onBindViewHolder(ViewHolder holder, int position) {
    Log.i(TAG, "onBindViewHolder");
    // voucherCode is final so the click listener below can capture this row's own item.
    final VoucherCode voucherCode = mVoucherDataList.get(position);
    holder.tvVoucherCode.setText(voucherCode.getCode());

    String expiryDate = "";
    try {
        // The expiry text is parsed with the ISO-style UTC pattern and then reformatted. With
        // ENABLE_DUMMY set, the output pattern adds the hour and am/pm marker; otherwise it shows
        // the full month name, day and year.
        expiryDate = (BaseApiService.ENABLE_DUMMY)
            ? DateUtils.getDate(DateUtils.getEpochTime(voucherCode.getExpiry(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"), "MMM dd, yyyy, h:mma")
            : DateUtils.getDate(DateUtils.getEpochTime(voucherCode.getExpiry(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"), "MMMM dd, yyyy");
    } catch (Exception e) {
        // On any parse or format error the row still binds, with expiryDate left at its initial
        // value inside the expires_on_x text.
        Log.e(TAG, e.getMessage());
    }
    holder.tvExpirationDate.setText(context.getString(R.string.expires_on_x, expiryDate));

    // A new listener is set on every bind, replacing the one left from whichever item this
    // recycled holder showed before.
    holder.btnCopyCode.setOnClickListener(new View.OnClickListener() {
      public void onClick(View v) {
        mListener.onClickCopyCode(voucherCode);
      }
    });
  }

  public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
    Log.i(TAG, "onCreateViewHolder");
    // attachToRoot is false because RecyclerView adds the row to its parent itself.
    View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_vouchercode,
        viewGroup, false);
    return new ViewHolder(view);
  }

  public void setData(List<VoucherCode> data) {
    Log.i(TAG, "setData");
    // The list is cleared and refilled in place, so the list object given to the constructor
    // changes too.
    mVoucherDataList.clear();
    mVoucherDataList.addAll(data);
    notifyDataSetChanged();
  }

  public interface VoucherCodeListener {
    void onClickCopyCode(VoucherCode voucherCode);
  }

  /**
   * Its three fields are filled by ButterKnife.bind through
   * VoucherCodesAdapter$ViewHolder_ViewBinding.
   */
  class ViewHolder extends RecyclerView.ViewHolder {
    TextView tvVoucherCode;
    TextView tvExpirationDate;
    Button btnCopyCode;

    public ViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }
}

/*
 * Turns voucher redeem instructions into a flat list of rows for a RecyclerView. setData keeps
 * only the VoucherDetail entries of the requested type and expands them into typed rows. The whole
 * list gets at most one title; each entry then adds an optional header, an optional image and its
 * content lines. Each row's view-type constant decides both the layout picked in
 * onCreateViewHolder and the fields filled in onBindViewHolder. The ViewHolder looks up only the
 * views its layout contains.
 */
package ph.com.talribex.mybusiness.premiumsubscriptions;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.http.model.VoucherDetail;
import ph.com.talribex.mybusiness.utils.ValidationUtils;

/**
 * Shows a list of redeem instructions
 */
public class VoucherInstructionAdapter extends RecyclerView.Adapter<VoucherInstructionAdapter.ViewHolder> {

  public static final String TAG = VoucherInstructionAdapter.class.getSimpleName();
  /**
   * View-type ids stored in each VoucherInstructionDetail and returned by getItemViewType.
   * DEFAULT's layout is also used for any unknown type.
   */
  private static final int DEFAULT   = 0;
  private static final int TITLE     = 1;
  private static final int HEADER    = 2;
  private static final int IMAGE     = 3;
  private static final int NUMBERED  = 4;

  private final Context context;
  /**
   * Either the caller's list or a new one when null is passed. setData clears and refills this
   * same list object.
   */
  private List<VoucherInstructionDetail> details;

  public VoucherInstructionAdapter(Context context,
      List<VoucherInstructionDetail> details) {
    Log.i(TAG, "VoucherInstructionAdapter");
    this.context = context;
    this.details = (details == null) ? new ArrayList<>() : details;
  }

  @Override
  public int getItemViewType(int position) {
    // Returns the stored type, so onCreateViewHolder receives the constant that setData assigned
    // to this row.
    final VoucherInstructionDetail details = this.details.get(position);
    return details.getViewType();
  }

  @Override
  public VoucherInstructionAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    Log.i(TAG, "onCreateViewHolder");
    View itemView;

    switch (viewType) {
      case DEFAULT:
      // Any value outside the five constants is inflated with the default layout.
      default:
        itemView = LayoutInflater.from(context).inflate(R.layout.voucher_instruction_default, parent, false);
        break;
      case HEADER:
        itemView = LayoutInflater.from(context).inflate(R.layout.voucher_instruction_header, parent, false);
        break;
      case TITLE:
      itemView = LayoutInflater.from(context).inflate(R.layout.voucher_instruction_title, parent, false);
        break;
      case IMAGE:
        itemView = LayoutInflater.from(context).inflate(R.layout.voucher_instruction_image, parent, false);
        break;
      case NUMBERED:
        itemView = LayoutInflater.from(context).inflate(R.layout.voucher_instruction_numbered, parent, false);
        break;
    }
    return new ViewHolder(itemView);
  }

  @Override
  public void onBindViewHolder(final ViewHolder holder, int position) {
    Log.i(TAG, "onBindViewHolder");
    final VoucherInstructionDetail detail = details.get(position);
    // HEADER, DEFAULT and TITLE rows differ only in layout; all three put their text into tvText.
    switch (detail.getViewType()) {
      case HEADER:
      case DEFAULT:
      case TITLE:
        holder.tvText.setText(detail.getText());
        break;
      case IMAGE:
        try {
          // A failure from Glide is logged instead of ending the bind.
          Glide.with(context).load(detail.getSrc()).into(holder.ivSrc);
        } catch (Exception e) {
          Log.e(TAG, e.getLocalizedMessage());
        }
        break;
      case NUMBERED:
        holder.tvNumbered.setText(detail.getNumber());
        holder.tvText.setText(detail.getText());
        break;
      default:
        // Rows built by setData always carry one of the five constants, so only details supplied
        // some other way can reach this branch.
        throw new IllegalArgumentException("Invalid ViewType!");
    }
  }

  @Override
  public int getItemCount() {
    return details.size();
  }

  public void setData(List<VoucherDetail> details, int type) {
    Log.i(TAG, "setData");
    final List<VoucherInstructionDetail> data = new ArrayList<>();
    // Only the first non-empty title among the matching entries becomes a row; later titles are
    // skipped.
    boolean hasTitle = false;

    // Example with type 2: an entry of type 2 with a title, a header, no url and two content lines
    // yields TITLE, HEADER, NUMBERED 1. and NUMBERED 2. A second type 2 entry with only a title
    // and one line then adds a single DEFAULT row.
    for (VoucherDetail voucherDetail : details) {
      // Entries of another type add no rows and cannot supply the title.
      if (voucherDetail.getType() != type) continue;

      // Add title
      final String titleText = voucherDetail.getTitle();
      if (!ValidationUtils.isEmpty(titleText) && !hasTitle) {
        data.add(new VoucherInstructionDetail.Builder()
            .setViewType(TITLE)
            .setText(titleText)
            .build());
        hasTitle = true;
      }

      // Add header
      final String headerText = voucherDetail.getHeader();
      if (!ValidationUtils.isEmpty(headerText)) {
        data.add(new VoucherInstructionDetail.Builder()
            .setViewType(HEADER)
            .setText(headerText)
            .build());
      }

      // Add image
      final String src = voucherDetail.getUrl();
      if (!ValidationUtils.isEmpty(src)) {
        data.add(new VoucherInstructionDetail.Builder()
            .setViewType(IMAGE)
            .setSrc(voucherDetail.getUrl())
            .build());
      }

      // Add content, numbered when there is more than one line
      final List<String> content = voucherDetail.getContent();
      if (!content.isEmpty()) {
        // Three content lines give NUMBERED rows labelled 1., 2. and 3.; a single line gives one
        // DEFAULT row with no number.
        final boolean isNumbered = (content.size() > 1);
        // count restarts at zero for each entry, so numbering begins again at 1. for every entry.
        int count = 0;
        for (String text : content) {
          count++;
          final VoucherInstructionDetail detail;
          if (isNumbered) {
            detail = new VoucherInstructionDetail.Builder()
                .setViewType(NUMBERED)
                .setNumber(count + ".")
                .setText(text)
                .build();
          } else {
            detail = new VoucherInstructionDetail.Builder()
                .setViewType(DEFAULT)
                .setText(text)
                .build();
          }
          data.add(detail);
        }
      }
    }

    // Rows are built in a separate list first and swapped in at the end, so the adapter's list
    // changes only once, just before the redraw.
    this.details.clear();
    this.details.addAll(data);
    notifyDataSetChanged();
  }

  class ViewHolder extends RecyclerView.ViewHolder {
    TextView tvNumbered;
    TextView tvText;
    ImageView ivSrc;

    ViewHolder(View view) {
      super(view);

      // Each field is filled only when the inflated layout has that id; otherwise it stays null. A
      // row must therefore be bound using only the fields its layout provides.
      if (view.findViewById(R.id.tv_number) != null) {
        tvNumbered = view.findViewById(R.id.tv_number);
      }
      if (view.findViewById(R.id.tv_text) != null) {
        tvText = view.findViewById(R.id.tv_text);
      }
      if (view.findViewById(R.id.iv_src) != null) {
        ivSrc = view.findViewById(R.id.iv_src);
      }
    }
  }
}

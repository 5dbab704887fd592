package ph.com.talribex.mybusiness.forms;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.ArrayAdapter;

import java.util.List;

/** Adapter that hides its last item, used as an empty placeholder selection. */
public class CustomSpinnerAdapter extends ArrayAdapter<String> {
  public CustomSpinnerAdapter(@NonNull final Context context, final int textViewResourceId, @NonNull final List<String> objects) {
    super(context, textViewResourceId, objects);
  }

  /**
   * Hides the trailing entry from the dropdown while it stays selectable by position. The list
   * needs at least one item.
   */
  @Override
  public int getCount() {
    return super.getCount() - 1;
  }
}

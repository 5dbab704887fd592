/*
 * Builds a carousel card from a fixed layout that holds a title, a description and up to two
 * tappable action labels separated by a pipe. The constructors first store their values in fields.
 * Then init inflates the layout, binds the child views through ButterKnife and copies those values
 * into them, so the fields must be set before init runs. The public setters change the bound views
 * afterwards and do nothing while those views are unbound.
 */
package ph.com.talribex.mybusiness.custom.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import ph.com.talribex.mybusiness.R;

public class GenericCarouselItemView extends LinearLayout {

    /**
     * These fields are package-private rather than private so that the binding class in the same
     * package can assign them. They stay null until init binds them.
     */
    TextView txtCarouselTitle;
    TextView txtCarouselDesc;
    TextView txtCarouselCTA;
    TextView txtCarouselCTA2;
    TextView txtPipe;

    private View.OnClickListener ctaListener;
    private View.OnClickListener cta2Listener;
    private String cta2Label;
    private String title;
    private String message;
    private String ctaLabel;


    /**
     * Single-action card: cta2Label stays null, so init hides both the second action and the pipe.
     */
    public GenericCarouselItemView(Context context,
                                   String title,
                                   String message,
                                   String ctaLabel,
                                   View.OnClickListener ctaListener) {
        super(context);
        this.title = title;
        this.message = message;
        this.ctaLabel = ctaLabel;
        this.ctaListener = ctaListener;
        if(!isInEditMode()) {
            init(context, null);
        }
    }

    public GenericCarouselItemView(Context context,
                                   String title,
                                   String message,
                                   String ctaLabel,
                                   String cta2Label,
                                   View.OnClickListener ctaListener,
                                   View.OnClickListener cta2Listener) {
        super(context);
        this.title = title;
        this.message = message;
        this.ctaLabel = ctaLabel;
        this.cta2Label = cta2Label;
        this.ctaListener = ctaListener;
        this.cta2Listener = cta2Listener;
        if(!isInEditMode()) {
            init(context, null);
        }
    }

    /**
     * The inflation constructors leave every text field null, so the layout's own texts remain,
     * and the second action and the pipe are hidden.
     */
    public GenericCarouselItemView(Context context,
                                   AttributeSet attrs) {
        super(context, attrs);
        if(!isInEditMode()) {
            init(context, attrs);
        }
    }

    public GenericCarouselItemView(Context context,
                                   AttributeSet attrs,
                                   int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if(!isInEditMode()) {
            init(context, attrs);
        }
    }


    protected void init(final Context context, AttributeSet attrs) {

        LayoutInflater inflater = LayoutInflater.from(context);
        // Attaching to this view makes the inflated children its own, and the binder then searches
        // those children.
        inflater.inflate(R.layout.generic_carousel_item_view,this,true);

        ButterKnife.bind(this);

        // The card fills its parent's width and takes only the height its content needs.
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // The wrapper reads ctaListener at click time, so a later setCallToActionListener swaps
        // the handler. This works only when a listener was given to the constructor; otherwise no
        // click handler is attached at all.
        if(ctaListener != null) {
            txtCarouselCTA.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ctaListener != null)
                        ctaListener.onClick(view);
                }
            });
        }
        if(cta2Listener != null) {
            txtCarouselCTA2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    cta2Listener.onClick(view);
                }
            });
        }
        if(title != null)
            txtCarouselTitle.setText(title);
        if(message != null)
            txtCarouselDesc.setText(message);
        if(ctaLabel != null)
            txtCarouselCTA.setText(ctaLabel);
        // TextUtils.isEmpty treats null and an empty string alike. For example, a cta2Label of ""
        // hides both the pipe and the second action, just as the single-action constructor does.
        if(!TextUtils.isEmpty(cta2Label)) {
            txtCarouselCTA2.setText(cta2Label);
            txtPipe.setVisibility(VISIBLE);
            txtCarouselCTA2.setVisibility(VISIBLE);
        }
        else {
            txtPipe.setVisibility(GONE);
            txtCarouselCTA2.setVisibility(GONE);
        }
    }

    public void setCallToActionListener(OnClickListener callToActionListener) {
        this.ctaListener = callToActionListener;
    }

    public void setMessage(String message) {
        if(txtCarouselDesc != null) {
            txtCarouselDesc.setText(message);
        }
    }

    public void setTitle(String title) {
        if(txtCarouselTitle != null) {
            txtCarouselTitle.setText(title);
        }
    }

    public void setCTALabel(String ctaLabel) {
        if(txtCarouselCTA != null) {
            txtCarouselCTA.setText(ctaLabel);
        }
    }

    /**
     * Unlike init, any label set here, even an empty one, makes the second action and the pipe
     * visible.
     */
    public void setCta2Label(String cta2Label) {
        if(txtCarouselCTA2 != null) {
            txtCarouselCTA2.setText(cta2Label);
            txtPipe.setVisibility(VISIBLE);
            txtCarouselCTA2.setVisibility(VISIBLE);
        }
        else if(txtPipe != null) {
            txtPipe.setVisibility(GONE);
        }
    }
}

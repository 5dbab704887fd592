package ph.com.talribex.mybusiness.http.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * One block of a variant's instructions: type 0 is terms and conditions, type 1 is how to redeem.
 * Keys as in Instructions.
 */
public class VoucherDetail {

    @SerializedName("type")
    private int type;

    @SerializedName("title")
    private String title;

    @SerializedName("header")
    private String header;

    @SerializedName("url")
    private String url;

    @SerializedName("content")
    private List<String> content;

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getHeader() {
        return header;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Never null: a missing "content" gives an empty list.
     */
    public List<String> getContent() {
        return content == null ? new ArrayList<>() : content;
    }
}

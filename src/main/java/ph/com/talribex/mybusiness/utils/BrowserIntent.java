/*
 * An ACTION_VIEW intent for a URL that also keeps the raw URL string for getURL.
 */
package ph.com.talribex.mybusiness.utils;

import android.content.Intent;
import android.net.Uri;

public class BrowserIntent extends Intent {

	private final String url;

	public BrowserIntent(String siteUrl) {
		super(Intent.ACTION_VIEW, Uri.parse(siteUrl));
		this.url = siteUrl;
		// NEW_TASK lets it be started from a non-activity Context.
		this.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		addCategory(Intent.CATEGORY_BROWSABLE);
	}

	public String getURL() {
		return url;
	}

}

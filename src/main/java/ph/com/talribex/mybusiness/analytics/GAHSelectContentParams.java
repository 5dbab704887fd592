/*
 * Values an event supplies for Firebase's item_id and content_type parameters.
 */
package ph.com.talribex.mybusiness.analytics;

public interface GAHSelectContentParams {

    String getItemID();

    String getContentType();
}

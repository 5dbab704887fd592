/*
 * Retrofit declarations for two read-only settings lookups, the chat settings and the convenience
 * fee, each a GET without parameters.
 */
package ph.com.talribex.mybusiness.http.API;

import io.reactivex.Observable;

import ph.com.talribex.mybusiness.http.model.ChatSettingsResponse;
import ph.com.talribex.mybusiness.http.model.ConvenienceFeeResponse;

import retrofit2.http.GET;

public interface SettingsApi {

    @GET("v2/settings/chat")
    Observable<ChatSettingsResponse> getChatSettings();

    @GET("v2/settings/convenience-fee")
    Observable<ConvenienceFeeResponse> getConvenience();

}

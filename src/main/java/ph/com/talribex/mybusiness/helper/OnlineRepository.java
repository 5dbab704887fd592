/*
 * Empty type with no methods, returned by Repository.getOnlineRepository.
 */
package ph.com.talribex.mybusiness.helper;

public interface OnlineRepository {
}

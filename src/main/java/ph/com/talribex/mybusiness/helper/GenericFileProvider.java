/*
 * Subclasses the support FileProvider unchanged and adds no behavior of its own.
 */
package ph.com.talribex.mybusiness.helper;

import android.support.v4.content.FileProvider;

public class GenericFileProvider extends FileProvider {
}

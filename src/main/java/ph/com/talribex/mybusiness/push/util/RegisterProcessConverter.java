/*
 * Lets a tape2 ObjectQueue store RegisterProcessModel entries as JSON bytes, using one Moshi
 * adapter built in the constructor for both reading and writing.
 */
package ph.com.talribex.mybusiness.push.util;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.tape2.ObjectQueue;

import java.io.IOException;
import java.io.OutputStream;

import okio.Buffer;
import okio.BufferedSink;
import okio.Okio;

import ph.com.talribex.mybusiness.push.model.RegisterProcessModel;

public class RegisterProcessConverter implements ObjectQueue.Converter<RegisterProcessModel> {

    private final JsonAdapter<RegisterProcessModel> jsonAdapter;

    public RegisterProcessConverter(Moshi moshi, Class<RegisterProcessModel> type) {
        this.jsonAdapter = moshi.adapter(type);
    }

    @Override
    public RegisterProcessModel from(byte[] bytes) throws IOException {
        // Copies the stored bytes into an okio Buffer so Moshi can parse them; malformed JSON
        // makes the adapter throw.
        return jsonAdapter.fromJson(new Buffer().write(bytes));
    }

    @Override
    public void toStream(RegisterProcessModel viewModel, OutputStream bytes) throws IOException {
        BufferedSink bufferedSink = null;
        try {
            bufferedSink = Okio.buffer(Okio.sink(bytes));
            jsonAdapter.toJson(bufferedSink, viewModel);
        } finally {
            if (bufferedSink != null) {
                bufferedSink.flush();
            }
        }
    }

}

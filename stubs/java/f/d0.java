// Stand-in for OkHttp's RequestBody under its obfuscated name: an okhttp3.RequestBody that hands everything to the one okhttp3.RequestBody.create made.
package f;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

public class d0 extends RequestBody {
    private final RequestBody body;

    private d0(RequestBody body) {
        this.body = body;
    }

    /** create(MediaType, String) */
    public static d0 d(x type, String content) {
        return new d0(RequestBody.create(type.type, content));
    }

    /** create(MediaType, File) */
    public static d0 c(x type, File file) {
        return new d0(RequestBody.create(type.type, file));
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return body.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        body.writeTo(sink);
    }
}

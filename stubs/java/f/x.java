// Stand-in for OkHttp's MediaType under its obfuscated name: holds the real okhttp3.MediaType it parses.
package f;

import okhttp3.MediaType;

public final class x {
    final MediaType type;

    private x(MediaType type) {
        this.type = type;
    }

    /** parse */
    public static x e(String text) {
        return new x(MediaType.parse(text));
    }
}

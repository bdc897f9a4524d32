// Stand-in for OkHttp's Request under its obfuscated name: holds a real okhttp3.Request and gives a builder for a changed copy.
package f;

import okhttp3.Request;

public final class b0 {
    final Request request;

    b0(Request request) {
        this.request = request;
    }

    /** newBuilder */
    public a_2 h() {
        return new a_2(request.newBuilder());
    }

    /** Request.Builder */
    public static final class a_2 {
        private final Request.Builder builder;

        a_2(Request.Builder builder) {
            this.builder = builder;
        }

        /** header */
        public a_2 c(String name, String value) {
            builder.header(name, value);
            return this;
        }

        /** build */
        public b0 b() {
            return new b0(builder.build());
        }
    }
}

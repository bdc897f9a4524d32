// Stand-in for OkHttp's OkHttpClient under its obfuscated name: only its Builder, handed to the NetProvider before the client is built.
package f;

import okhttp3.OkHttpClient;

public final class z {
    public static final class a_2 {
        final OkHttpClient.Builder builder;

        public a_2(OkHttpClient.Builder builder) {
            this.builder = builder;
        }
    }
}

// Stand-in for OkHttp's Interceptor under its obfuscated name: an app interceptor, run through its Chain over a real okhttp3 chain.
package f;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public interface w {
    /** intercept */
    Response a(a_2 chain) throws IOException;

    /** Interceptor.Chain */
    final class a_2 {
        private final Interceptor.Chain chain;

        public a_2(Interceptor.Chain chain) {
            this.chain = chain;
        }

        /** request */
        public b0 e() {
            return new b0(chain.request());
        }

        /** proceed */
        public Response d(b0 request) throws IOException {
            return chain.proceed(request.request);
        }
    }
}

// Stand-in for OkHttp's MultipartBody under its obfuscated name: only its Part, which holds a real okhttp3 part.
package f;

import okhttp3.MultipartBody;

public final class y {
    public static final class c_2 {
        private final MultipartBody.Part part;

        private c_2(MultipartBody.Part part) {
            this.part = part;
        }

        /** createFormData */
        public static c_2 b(String name, String filename, d0 body) {
            return new c_2(MultipartBody.Part.createFormData(name, filename, body));
        }

        /** The real part, for the service proxy. */
        public MultipartBody.Part part() {
            return part;
        }
    }
}

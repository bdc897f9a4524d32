// Stand-in for OkHttp's CookieJar under its obfuscated name: the type a NetProvider may return (the app returns none).
package f;

public interface o {
}

// Stand-in for Gson under its real name in the obfuscated package: the same parser as c.d.b.e_2.
package c.d.b;

import java.lang.reflect.Type;

public class Gson extends e_2 {
    public <T> T fromJson(String json, Type type) {
        return j(json, type);
    }
}

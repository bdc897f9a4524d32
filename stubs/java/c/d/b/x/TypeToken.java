// Stand-in for Gson's TypeToken under its real name in the obfuscated package: the same as c.d.b.x.a_2.
package c.d.b.x;

import java.lang.reflect.Type;

public abstract class TypeToken<T> extends a_2<T> {
    public Type getType() {
        return e();
    }
}

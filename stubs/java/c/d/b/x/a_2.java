// Stand-in for Gson's TypeToken under its obfuscated name: gives the type argument its anonymous subclass names.
package c.d.b.x;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class a_2<T> {
    /** getType */
    public Type e() {
        return ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }
}

// Stand-in for Gson's @SerializedName under the obfuscated package: the JSON key of a field, read by c.d.b.e_2's parser.
package c.d.b.v;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface SerializedName {
    String value();
}

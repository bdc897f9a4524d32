// Stand-in for Retrofit's @Multipart annotation under its obfuscated name: marks a service method whose body is a multipart form.
package i.s;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface l {}

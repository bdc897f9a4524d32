// Stand-in for XDroidMvp's KnifeKit under its obfuscated name: makes the target's generated <Class>_ViewBinding by reflection, looking up the superclasses when a class has none.
package cn.droidlover.xdroidmvp.f;

import android.view.View;

import butterknife.Unbinder;

import java.lang.reflect.InvocationTargetException;

public class c_2 {
    /** Binds target's views from source; returns the binding, or null if no class in the hierarchy has one. */
    public static Unbinder b(Object target, View source) {
        for (Class<?> cls = target.getClass(); cls != null; cls = cls.getSuperclass()) {
            Class<?> binding;
            try {
                binding = Class.forName(cls.getName() + "_ViewBinding", true, cls.getClassLoader());
            } catch (ClassNotFoundException e) {
                continue;
            }
            try {
                return (Unbinder) binding.getConstructor(cls, View.class).newInstance(target, source);
            } catch (InvocationTargetException e) {
                throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new RuntimeException(e.getCause());
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
        }
        return null;
    }
}

// Stand-in for ButterKnife's internal Utils: finds a bound view by id and checks its class, failing with the field's name.
package butterknife.internal;

import android.view.View;

public class Utils {
    private static <T> T cast(View view, int id, String who, Class<T> cls) {
        if (!cls.isInstance(view)) {
            throw new IllegalStateException("View with ID " + id + " for " + who + " was of the wrong type " + view.getClass().getName() + ", not " + cls.getName() + ".");
        }
        return cls.cast(view);
    }

    public static <T> T findRequiredViewAsType(View source, int id, String who, Class<T> cls) {
        View view = source.findViewById(id);
        if (view == null) {
            // This stub's message gives only the numeric id, whereas ButterKnife also names the
            // view's resource and suggests @Nullable or @Optional.
            throw new IllegalStateException("Required view with ID " + id + " for " + who + " was not found.");
        }
        return cast(view, id, who, cls);
    }

    public static <T> T findOptionalViewAsType(View source, int id, String who, Class<T> cls) {
        View view = source.findViewById(id);
        return view == null ? null : cast(view, id, who, cls);
    }

    /** findRequiredViewAsType */
    public static <T> T d(View source, int id, String who, Class<T> cls) {
        return findRequiredViewAsType(source, id, who, cls);
    }
}

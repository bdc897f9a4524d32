// Stand-in for AndroidX PagerAdapter under its obfuscated name: makes, recognises and removes the pages a pager shows.
package androidx.viewpager.a;

import android.view.View;
import android.view.ViewGroup;

public abstract class a_2 {
    /** getCount */
    public abstract int d();

    /** instantiateItem */
    public abstract Object g(ViewGroup container, int position);

    /** isViewFromObject */
    public abstract boolean h(View view, Object object);

    /** destroyItem */
    public abstract void a(ViewGroup container, int position, Object object);
}

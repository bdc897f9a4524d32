// Stand-in for PictureSelector's PictureSelectionConfig under its obfuscated name: the shared option values the crop helper (z0/a_2) reads.
package com.luck.picture.lib.s0;

public final class b_2 {
    private static final b_2 INSTANCE = new b_2();
    /** The UI style; none is set here. */
    public static Object a;
    /** The crop bar style; none is set here. */
    public static com.luck.picture.lib.d1.a_2 c;
    /** The window animations. */
    public static com.luck.picture.lib.d1.WindowAnimationStyle d = new com.luck.picture.lib.d1.WindowAnimationStyle();

    public boolean I0, m0, q0, y0, r0, u0, t0, V, s0, l, A0, l0, U;
    public int N0, O0, P0, n0, o0, p0, G, N, O, P, Q, k;
    public String r;
    public com.yalantis.ucrop.b_2.a_2 B0;

    /** getInstance */
    public static b_2 v() {
        return INSTANCE;
    }
}

// Stand-in for ButterKnife's internal Utils under its obfuscated name: the same view lookups.
package butterknife.b;

public class a_2 extends butterknife.internal.Utils {
}

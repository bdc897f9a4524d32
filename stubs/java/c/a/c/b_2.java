// Stand-in for WheelView's OnItemSelectedListener under its obfuscated name: told the index the user moved the wheel to.
package c.a.c;

public interface b_2 {
    /** onItemSelected */
    void a(int index);
}

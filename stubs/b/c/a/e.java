// Stand-in for the colour picker library's view class (obfuscated name b.c.a.e): only its wheel-type enum is used.
package b.c.a;

/**
 * Colour picker view; callers only name its wheel types.
 */
public class e {
    /**
     * Wheel type. The stand-in shows every type as the same grid of swatches.
     */
    public enum c {
        FLOWER, CIRCLE
    }
}

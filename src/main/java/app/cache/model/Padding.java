/*
 * Immutable four-sided inset values: the no-argument constructor gives all zeros, and the
 * four-argument one stores start as left and end as right.
 */
package app.cache.model;

public class Padding {
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;

    public Padding() {
        this.left = 0;
        this.top = 0;
        this.right = 0;
        this.bottom = 0;
    }

    public Padding(float start, float top, float end, float bottom) {
        this.left = start;
        this.top = top;
        this.right = end;
        this.bottom = bottom;
    }
}

/*
 * Lays out up to 32 shapes in a row, moving mx further along x after each one, all under the
 * single colour held in the public r, g and b. set fixes the spacing and empties the row. addShape
 * appends a shape, and skipChar appends a blank NullShape slot that still takes up space.
 */
package jp.gr.java_conf.abagames.brick.shapes;

import gl4java.GLFunc;

import jp.gr.java_conf.abagames.util.gl4j.IShape;

public class ConnectedShape implements IShape {
    private static IShape nullShape = new NullShape();
    private int SHPMAX;
    private IShape shapes[];
    private int length;
    private float mx;
    public float r, g, b;

    public ConnectedShape() {
        // A 33rd entry before the next set throws ArrayIndexOutOfBoundsException.
        shapes = new IShape[32];
    }

    public void set(float x) {
        mx = x;
        length = 0;
    }

    public void addShape(IShape sh) {
        shapes[length] = sh;
        length++;
    }

    public void skipChar() {
        shapes[length] = nullShape;
        length++;
    }

    /**
     * Leaves the matrix shifted by length × mx; three entries with mx 1.5 end 4.5 to the right,
     * and anything drawn afterwards without restoring the matrix is shifted too.
     */
    public final void draw(GLFunc gl) {
        gl.glColor3f(r, g, b);
        for(int i = 0; i < length; i++) {
            shapes[i].draw(gl);
            gl.glTranslatef(mx, 0.0F, 0.0F);
        }

    }


}

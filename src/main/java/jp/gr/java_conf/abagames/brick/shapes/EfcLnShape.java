/*
 * Draws a thin flat strip lying in the y = 0 plane, 0.2 wide in x and 10 long in z, always in grey
 * because draw sets its own colours. With ShapeProperties.grdf it shades from 0.1 at z -5 to 0.5
 * at z 5; otherwise it is a flat 0.3 grey.
 */
package jp.gr.java_conf.abagames.brick.shapes;

import gl4java.GLFunc;

import jp.gr.java_conf.abagames.util.gl4j.IShape;

public class EfcLnShape implements IShape {
    public static final float LENGTH = 5F;
    public static final float WIDTH = 0.1F;
    /**
     * The corners are (±WIDTH, 0, ±LENGTH), so the full extent is twice each constant.
     */
    private float vtxs[][] = {
        {
            -WIDTH, 0.0F, -LENGTH
        }, {
            WIDTH, 0.0F, -LENGTH
        }, {
            -WIDTH, 0.0F, LENGTH
        }, {
            WIDTH, 0.0F, LENGTH
        }
    };

    public EfcLnShape() {
    }

    public final void draw(GLFunc gl) {
        // Each branch sends the same rectangle twice with opposite vertex order, so one of the two
        // quads faces each side of the strip.
        gl.glBegin(7);
        if(ShapeProperties.grdf) {
            gl.glColor3f(0.1F, 0.1F, 0.1F);
            gl.glVertex3fv(vtxs[0]);
            gl.glVertex3fv(vtxs[1]);
            gl.glColor3f(0.5F, 0.5F, 0.5F);
            gl.glVertex3fv(vtxs[3]);
            gl.glVertex3fv(vtxs[2]);
            gl.glColor3f(0.1F, 0.1F, 0.1F);
            gl.glVertex3fv(vtxs[1]);
            gl.glVertex3fv(vtxs[0]);
            gl.glColor3f(0.5F, 0.5F, 0.5F);
            gl.glVertex3fv(vtxs[2]);
            gl.glVertex3fv(vtxs[3]);
        } else {
            gl.glColor3f(0.3F, 0.3F, 0.3F);
            gl.glVertex3fv(vtxs[0]);
            gl.glVertex3fv(vtxs[1]);
            gl.glVertex3fv(vtxs[3]);
            gl.glVertex3fv(vtxs[2]);
            gl.glVertex3fv(vtxs[1]);
            gl.glVertex3fv(vtxs[0]);
            gl.glVertex3fv(vtxs[2]);
            gl.glVertex3fv(vtxs[3]);
        }
        gl.glEnd();
    }
}

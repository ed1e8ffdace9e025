/*
 * Draws a bar along x from 0 to a settable length, 0.2 deep toward negative y and 2 deep toward
 * negative z, plus an orange strip just above its top face. Vertices 0 to 7 form the box and 8 to
 * 11 the strip, and setLength moves their far ends. draw shows the y = 0 side, the white top, the
 * far-end side and the strip. The sides get gradient or flat grey depending on
 * ShapeProperties.grdf.
 */
package jp.gr.java_conf.abagames.brick.shapes;

import gl4java.GLFunc;

public class LeftRacketShape {
    private float LENGTH;
    private float HEIGHT;
    private float WIDTH;
    /**
     * Odd indices hold the far-end x (initially 9.5) and even indices hold x = 0; setLength
     * depends on this pattern.
     */
    private float vtxs[][] = {
        {
            0.0F, 0.0F, -2.0F
        }, {
            9.5F, 0.0F, -2.0F
        }, {
            0.0F, 0.0F, 0.0F
        }, {
            9.5F, 0.0F, 0.0F
        }, {
            0.0F, -0.2F, 0.0F
        }, {
            9.5F, -0.2F, 0.0F
        }, {
            0.0F, -0.2F, -2.0F
        }, {
            9.5F, -0.2F, -2.0F
        }, {
            0.0F, 0.0F, 0.05F
        }, {
            9.5F, 0.0F, 0.05F
        }, {
            0.0F, -0.2F, 0.05F
        }, {
            9.5F, -0.2F, 0.05F
        }
    };

    public final void draw(GLFunc gl) {
        gl.glBegin(7);
        // The gradient runs from 0.2 at the back edge to 0.6 at the top edge.
        if(ShapeProperties.grdf) {
            gl.glColor3f(0.2F, 0.2F, 0.2F);
            gl.glVertex3fv(vtxs[0]);
            gl.glVertex3fv(vtxs[1]);
            gl.glColor3f(0.6F, 0.6F, 0.6F);
            gl.glVertex3fv(vtxs[3]);
            gl.glVertex3fv(vtxs[2]);
        } else {
            gl.glColor3f(0.4F, 0.4F, 0.4F);
            gl.glVertex3fv(vtxs[0]);
            gl.glVertex3fv(vtxs[1]);
            gl.glVertex3fv(vtxs[3]);
            gl.glVertex3fv(vtxs[2]);
        }
        gl.glColor3f(1.0F, 1.0F, 1.0F);
        gl.glVertex3fv(vtxs[2]);
        gl.glVertex3fv(vtxs[3]);
        gl.glVertex3fv(vtxs[5]);
        gl.glVertex3fv(vtxs[4]);
        if(ShapeProperties.grdf) {
            gl.glColor3f(0.6F, 0.6F, 0.6F);
            gl.glVertex3fv(vtxs[5]);
            gl.glVertex3fv(vtxs[3]);
            gl.glColor3f(0.2F, 0.2F, 0.2F);
            gl.glVertex3fv(vtxs[1]);
            gl.glVertex3fv(vtxs[7]);
        } else {
            gl.glColor3f(0.4F, 0.4F, 0.4F);
            gl.glVertex3fv(vtxs[5]);
            gl.glVertex3fv(vtxs[3]);
            gl.glVertex3fv(vtxs[1]);
            gl.glVertex3fv(vtxs[7]);
        }
        // The strip sits at z 0.05, slightly apart from the white top face at z 0.
        gl.glColor3f(1.0F, 0.7F, 0.4F);
        gl.glVertex3fv(vtxs[8]);
        gl.glVertex3fv(vtxs[9]);
        gl.glVertex3fv(vtxs[11]);
        gl.glVertex3fv(vtxs[10]);
        gl.glEnd();
    }

    /**
     * Sets every far-end x to l, then pulls the strip's far end back by 2.
     */
    public final void setLength(float l) {
        for(int i = 11; i >= 0; i -= 2)
            vtxs[i][0] = l;

        // Example: l 5 gives a bar 5 long with the strip ending at 3; l 1.5 gives -0.5, which is
        // clamped to 0 so the strip collapses to zero length instead of reversing.
        float fl = l - 2.0F;
        if(fl < 0)
            fl = 0.0F;
        vtxs[9][0] = vtxs[11][0] = fl;
    }
}

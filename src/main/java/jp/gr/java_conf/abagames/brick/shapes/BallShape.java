/*
 * Draws the ball as a 0.4-wide box that runs from z 0 down to -0.4, in three tones derived from
 * one colour. setColor gives the top face the colour itself, three sides half of it and the y =
 * -SZ side 0.7 of it. draw emits every face in one quad batch.
 */
package jp.gr.java_conf.abagames.brick.shapes;

import gl4java.GLFunc;

import jp.gr.java_conf.abagames.util.gl4j.IShape;

public class BallShape implements IShape {
    public static final float SZ = 0.2F;
    private final float vtxs[][] = {
        {
            -SZ, SZ, -0.4F
        }, {
            SZ, SZ, -0.4F
        }, {
            -SZ, SZ, 0.0F
        }, {
            SZ, SZ, 0.0F
        }, {
            -SZ, -SZ, 0.0F
        }, {
            SZ, -SZ, 0.0F
        }, {
            -SZ, -SZ, -0.4F
        }, {
            SZ, -SZ, -0.4F
        }
    };
    private float tr, tg, tb, br, bg, bb, sr, sg, sb;

    /**
     * These defaults match setColor(1, 1, 1).
     */
    public BallShape() {
        tr = tg = tb = 1.0F;
        br = bg = bb = 0.5F;
        sr = sg = sb = 0.7F;
    }

    /**
     * Example: (1, 0.5, 0) gives a top of (1, 0.5, 0), dark sides of (0.5, 0.25, 0) and a lighter
     * side of (0.7, 0.35, 0).
     */
    public final void setColor(float r, float g, float b) {
        tr = r;
        tg = g;
        tb = b;
        br = r * 0.5F;
        bg = g * 0.5F;
        bb = b * 0.5F;
        sr = r * 0.7F;
        sg = g * 0.7F;
        sb = b * 0.7F;
    }

    public final void draw(GLFunc gl) {
        // Mode 7 is OpenGL's quad mode, so each group of four vertices makes one face; the first
        // three faces share the dark tone.
        gl.glBegin(7);
        gl.glColor3f(br, bg, bb);
        gl.glVertex3fv(vtxs[0]);
        gl.glVertex3fv(vtxs[1]);
        gl.glVertex3fv(vtxs[3]);
        gl.glVertex3fv(vtxs[2]);
        gl.glVertex3fv(vtxs[5]);
        gl.glVertex3fv(vtxs[3]);
        gl.glVertex3fv(vtxs[1]);
        gl.glVertex3fv(vtxs[7]);
        gl.glVertex3fv(vtxs[2]);
        gl.glVertex3fv(vtxs[4]);
        gl.glVertex3fv(vtxs[6]);
        gl.glVertex3fv(vtxs[0]);
        // The face at z = 0 gets the full colour.
        gl.glColor3f(tr, tg, tb);
        gl.glVertex3fv(vtxs[2]);
        gl.glVertex3fv(vtxs[3]);
        gl.glVertex3fv(vtxs[5]);
        gl.glVertex3fv(vtxs[4]);
        gl.glColor3f(sr, sg, sb);
        gl.glVertex3fv(vtxs[4]);
        gl.glVertex3fv(vtxs[5]);
        gl.glVertex3fv(vtxs[7]);
        gl.glVertex3fv(vtxs[6]);
        gl.glEnd();
    }
}

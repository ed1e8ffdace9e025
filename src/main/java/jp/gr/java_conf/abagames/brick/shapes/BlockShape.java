/*
 * Draws one brick as a box 1.2857143 wide in x, 0.64285713 deep toward negative y and, by default,
 * 1 deep toward negative z. setColor stores a base colour, setBrightness blends it toward white,
 * and setHeight moves the back vertices to change the z depth. draw fills the top face with the
 * top colour. Depending on ShapeProperties.grdf, it either fades the sides from the side colour to
 * black or fills them flat.
 */
package jp.gr.java_conf.abagames.brick.shapes;

import gl4java.GLFunc;

import jp.gr.java_conf.abagames.util.gl4j.IShape;

public class BlockShape implements IShape {
    private float LENGTH;
    private float HEIGHT;
    private float WIDTH;
    private float vtxs[][];
    /**
     * r, g and b keep the base colour, so setBrightness always blends from it and not from an
     * earlier blend.
     */
    private float tr, tg, tb, sr, sg, sb, r, g, b;

    public BlockShape() {
        vtxs = new float[][] {
                    {
                        0.0F, 0.0F, -1.0F
                    }, {
                        1.2857143F, 0.0F, -1.0F
                    }, {
                        0.0F, 0.0F, 0.0F
                    }, {
                        1.2857143F, 0.0F, 0.0F
                    }, {
                        0.0F, -0.64285713F, 0.0F
                    }, {
                        1.2857143F, -0.64285713F, 0.0F
                    }, {
                        0.0F, -0.64285713F, -1.0F
                    }, {
                        1.2857143F, -0.64285713F, -1.0F
                    }
                };
    }

    public final void setColor(float r, float g, float b) {
        this.r = r;
        this.g = g;
        this.b = b;
        tr = r;
        tg = g;
        tb = b;
        sr = r * 0.7F;
        sg = g * 0.7F;
        sb = b * 0.7F;
    }

    /**
     * br 0 gives the base colour and br 1 gives white; with r 0.4 and br 0.5, tr = 0.4 + 0.6 × 0.5
     * = 0.7 and sr = 0.49. Before any setColor the base is black, so the result is a grey of br.
     */
    public final void setBrightness(float br) {
        tr = r + (1 - r) * br;
        tg = g + (1 - g) * br;
        tb = b + (1 - b) * br;
        sr = tr * 0.7F;
        sg = tg * 0.7F;
        sb = tb * 0.7F;
    }

    public final void draw(GLFunc gl) {
        // The top face at z = 0 comes first, then the negative-y side, the x = 1.2857143 side and
        // the x = 0 side; the y = 0 side is not drawn.
        gl.glBegin(7);
        gl.glColor3f(tr, tg, tb);
        gl.glVertex3fv(vtxs[2]);
        gl.glVertex3fv(vtxs[3]);
        gl.glVertex3fv(vtxs[5]);
        gl.glVertex3fv(vtxs[4]);
        if(ShapeProperties.grdf) {
            gl.glColor3f(sr, sg, sb);
            gl.glVertex3fv(vtxs[4]);
            gl.glVertex3fv(vtxs[5]);
            // The back edges are black, so each side darkens with depth.
            gl.glColor3f(0.0F, 0.0F, 0.0F);
            gl.glVertex3fv(vtxs[7]);
            gl.glVertex3fv(vtxs[6]);
            gl.glColor3f(sr, sg, sb);
            gl.glVertex3fv(vtxs[5]);
            gl.glVertex3fv(vtxs[3]);
            gl.glColor3f(0.0F, 0.0F, 0.0F);
            gl.glVertex3fv(vtxs[1]);
            gl.glVertex3fv(vtxs[7]);
            gl.glColor3f(sr, sg, sb);
            gl.glVertex3fv(vtxs[2]);
            gl.glVertex3fv(vtxs[4]);
            gl.glColor3f(0.0F, 0.0F, 0.0F);
            gl.glVertex3fv(vtxs[6]);
            gl.glVertex3fv(vtxs[0]);
        } else {
            gl.glColor3f(sr, sg, sb);
            gl.glVertex3fv(vtxs[4]);
            gl.glVertex3fv(vtxs[5]);
            gl.glVertex3fv(vtxs[7]);
            gl.glVertex3fv(vtxs[6]);
            gl.glVertex3fv(vtxs[5]);
            gl.glVertex3fv(vtxs[3]);
            gl.glVertex3fv(vtxs[1]);
            gl.glVertex3fv(vtxs[7]);
            gl.glVertex3fv(vtxs[2]);
            gl.glVertex3fv(vtxs[4]);
            gl.glVertex3fv(vtxs[6]);
            gl.glVertex3fv(vtxs[0]);
        }
        gl.glEnd();
    }

    /**
     * Only the back vertices 0, 1, 6 and 7 move; setHeight(2) makes the box 2 deep while its top
     * stays at z = 0.
     */
    public final void setHeight(float h) {
        vtxs[0][2] = -h;
        vtxs[1][2] = -h;
        vtxs[6][2] = -h;
        vtxs[7][2] = -h;
    }
}

package jp.gr.java_conf.abagames.brick.shapes;

import gl4java.GLFunc;

import jp.gr.java_conf.abagames.util.gl4j.IShape;

/**
 * A box from x=0 to the set length, 0.2 thick down y, reaching 5 along +z. Only the y=0 face,
 * which faces the field, and the z=5 face, which faces the viewer, are drawn.
 */
public class WallShape implements IShape {
    /**
     * Even indices sit at x=0 and odd ones at the length. 0 and 1 are the back edge, 2 and 3 the
     * front top edge, 4 and 5 the front edge 0.2 lower.
     */
    private float vtxs[][] = {
        {
            0.0F, 0.0F, 0.0F
        }, {
            1.0F, 0.0F, 0.0F
        }, {
            0.0F, 0.0F, 5F
        }, {
            1.0F, 0.0F, 5F
        }, {
            0.0F, -0.2F, 5F
        }, {
            1.0F, -0.2F, 5F
        }
    };

    /**
     * Until set, the length is 1.
     */
    public final void setLength(float l) {
        // Odd indices are the far-end vertices.
        for(int i = 5; i >= 0; i -= 2)
            vtxs[i][0] = l;
    }

    public final void draw(GLFunc gl) {
        // 7 is GL_QUADS, so each four vertices make a face and both faces share one begin.
        gl.glBegin(7);
        // The y=0 face; with the gradient flag it runs from dark at the back to light at the front.
        if(ShapeProperties.grdf) {
            gl.glColor3f(0.1F, 0.1F, 0.1F);
            gl.glVertex3fv(vtxs[0]);
            gl.glVertex3fv(vtxs[1]);
            gl.glColor3f(0.5F, 0.5F, 0.5F);
            gl.glVertex3fv(vtxs[3]);
            gl.glVertex3fv(vtxs[2]);
        } else {
            gl.glColor3f(0.3F, 0.3F, 0.3F);
            gl.glVertex3fv(vtxs[0]);
            gl.glVertex3fv(vtxs[1]);
            gl.glVertex3fv(vtxs[3]);
            gl.glVertex3fv(vtxs[2]);
        }
        // The front face is the same flat grey whatever the flag.
        gl.glColor3f(0.6F, 0.6F, 0.6F);
        gl.glVertex3fv(vtxs[2]);
        gl.glVertex3fv(vtxs[3]);
        gl.glVertex3fv(vtxs[5]);
        gl.glVertex3fv(vtxs[4]);
        gl.glEnd();
    }
}

/*
 * Builds a flat figure out of elongated hexagons, one per row of pars, each given by centre x,
 * centre y, width, thickness and an angle index. makeVtxs computes all six corners once at
 * construction and rotates them with the SCTable sine and cosine tables. draw emits each hexagon
 * as its own filled polygon.
 */
package jp.gr.java_conf.abagames.brick.shapes;

import gl4java.GLFunc;

import jp.gr.java_conf.abagames.util.SCTable;
import jp.gr.java_conf.abagames.util.gl4j.IShape;

public class DigitalShape implements IShape {
    private float vtxs[][][];
    private float localVtxs[][];

    public DigitalShape(float pars[][]) {
        // A scratch buffer reused for each segment; entries 0 and 3 keep y = 0 as the pointed
        // tips, and z is never set.
        localVtxs = new float[6][3];
        makeVtxs(pars);
    }

    private void makeVtxs(float pars[][]) {
        vtxs = new float[pars.length][6][3];
        for(int i = 0; i < pars.length; i++) {
            float cx = pars[i][0];
            float cy = pars[i][1];
            float wi = pars[i][2] / 2;
            float he = pars[i][3] / 2;
            // The angle serves only as an index into SCTable, so it is truncated to an int.
            int an = (int)pars[i][4];
            // Width 2 and thickness 0.4 give wi 1 and he 0.2, so before rotation the corners are
            // (-1.2, 0), (-1, 0.2), (1, 0.2), (1.2, 0), (1, -0.2) and (-1, -0.2); the tips reach
            // he past each end.
            localVtxs[0][0] = -wi - he;
            localVtxs[1][0] = -wi;
            localVtxs[1][1] = he;
            localVtxs[2][0] = wi;
            localVtxs[2][1] = he;
            localVtxs[3][0] = wi + he;
            localVtxs[4][0] = wi;
            localVtxs[4][1] = -he;
            localVtxs[5][0] = -wi;
            localVtxs[5][1] = -he;
            for(int j = 0; j < 6; j++) {
                // A standard 2D rotation by the table entries, then a shift to the centre; z stays
                // 0.
                float vx = localVtxs[j][0] * SCTable.cos[an] - localVtxs[j][1] * SCTable.sin[an] + cx;
                float vy = localVtxs[j][0] * SCTable.sin[an] + localVtxs[j][1] * SCTable.cos[an] + cy;
                vtxs[i][j][0] = vx;
                vtxs[i][j][1] = vy;
            }

        }

    }

    public final void draw(GLFunc gl) {
        for(int i = vtxs.length - 1; i >= 0; i--) {
            // Mode 6 is OpenGL's triangle fan, which fills the convex hexagon from its first
            // corner; segments are drawn from last to first.
            gl.glBegin(6);
            gl.glVertex3fv(vtxs[i][0]);
            gl.glVertex3fv(vtxs[i][1]);
            gl.glVertex3fv(vtxs[i][2]);
            gl.glVertex3fv(vtxs[i][3]);
            gl.glVertex3fv(vtxs[i][4]);
            gl.glVertex3fv(vtxs[i][5]);
            gl.glEnd();
        }
    }
}

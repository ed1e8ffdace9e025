/*
 * Draws shapes into a recording GLFunc and checks the recorded vertices. The racket strip is found
 * by its exact colour 1.0, 0.7, 0.4; the digit test checks that angle index 64 turns a segment
 * upright.
 */
package jp.gr.java_conf.abagames.brick.shapes;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import gl4java.GLFunc;

public class ShapesTest {
    // Keeps each vertex drawn, with the colour it was drawn in as {x, y, z, r, g, b}.
    static class RecordingGL extends GLFunc {
        final List<float[]> vertices = new ArrayList<float[]>();
        private float r, g, b;

        RecordingGL() {
            // Calls not overridden here reach the null GL2, so only shapes that use these four
            // calls can be recorded.
            super(null);
        }

        public void glBegin(int mode) {
        }

        public void glEnd() {
        }

        public void glColor3f(float r, float g, float b) {
            this.r = r;
            this.g = g;
            this.b = b;
        }

        public void glVertex3fv(float v[]) {
            // Copied, because a shape may rewrite the same array later.
            vertices.add(new float[] {v[0], v[1], v[2], r, g, b});
        }
    }

    private static float[] stripXRange(float length) {
        LeftRacketShape racket = new LeftRacketShape();
        racket.setLength(length);
        RecordingGL gl = new RecordingGL();
        racket.draw(gl);
        // If no strip vertex is drawn, the range stays at {MAX_VALUE, -MAX_VALUE}.
        float range[] = {Float.MAX_VALUE, -Float.MAX_VALUE};
        for(float v[] : gl.vertices) {
            if(v[3] == 1.0F && v[4] == 0.7F && v[5] == 0.4F) {
                range[0] = Math.min(range[0], v[0]);
                range[1] = Math.max(range[1], v[0]);
            }
        }
        return range;
    }

    @Test
    public void racketStripStopsTwoShortOfTheEnd() {
        assertArrayEquals(new float[] {0.0F, 7.5F}, stripXRange(9.5F), 0);
        // Length 9.5 ends at 9.5 - 2 = 7.5; at length 1.5 the strip's end stays at 0, not -0.5.
        assertArrayEquals(new float[] {0.0F, 0.0F}, stripXRange(1.5F), 0);
    }

    @Test
    public void digitAngle64IsAQuarterTurn() {
        // Width 2 and height 0.5 turned upright: the tips lie on the y axis at ±1.25.
        DigitalShape digit = new DigitalShape(new float[][] {{0, 0, 2, 0.5F, 64}});
        RecordingGL gl = new RecordingGL();
        digit.draw(gl);
        assertEquals(0.0F, gl.vertices.get(0)[0], 1e-6F);
        assertEquals(-1.25F, gl.vertices.get(0)[1], 1e-6F);
        assertEquals(1.25F, gl.vertices.get(3)[1], 1e-6F);
    }
}

package gl4java;

import com.jogamp.opengl.GL2;

/**
 * Stand-in for the GL4Java binding, which can't be had: it hands each call the game makes on to
 * JOGL's GL2.
 */
public class GLFunc {
    private GL2 gl;

    public GLFunc(GL2 gl) {
        this.gl = gl;
    }

    public void glBegin(int mode) {
        gl.glBegin(mode);
    }

    public void glEnd() {
        gl.glEnd();
    }

    public void glColor3f(float r, float g, float b) {
        gl.glColor3f(r, g, b);
    }

    public void glVertex3fv(float v[]) {
        gl.glVertex3fv(v, 0);
    }

    public void glPushMatrix() {
        gl.glPushMatrix();
    }

    public void glPopMatrix() {
        gl.glPopMatrix();
    }

    public void glTranslatef(float x, float y, float z) {
        gl.glTranslatef(x, y, z);
    }

    public void glRotatef(float angle, float x, float y, float z) {
        gl.glRotatef(angle, x, y, z);
    }
}

/*
 * Places one wall in the scene. set stores a position whose z is always -5, a rotation angle, and
 * a length that goes to WallShape. draw then renders the shape under that transform.
 */
package jp.gr.java_conf.abagames.brick;

import gl4java.GLFunc;

import jp.gr.java_conf.abagames.brick.shapes.WallShape;

public class Wall {
    public static final float WIDTH = 10F;
    public static final float HEIGHT = 12F;
    private WallShape wallShape;
    private GLFunc gl;
    private float x;
    private float y;
    private float z;
    private float angle;

    public Wall(GLFunc gl) {
        wallShape = new WallShape();
        this.gl = gl;
    }

    public final void set(float px, float py, float a, float l) {
        x = px;
        y = py;
        z = -5F;
        angle = a;
        wallShape.setLength(l);
    }

    public final void draw() {
        // The push/pop pair keeps the translation and rotation from leaking into later drawing;
        // glRotatef takes the angle in degrees about the z axis.
        gl.glPushMatrix();
        gl.glTranslatef(x, y, z);
        gl.glRotatef(angle, 0.0F, 0.0F, 1.0F);
        wallShape.draw(gl);
        gl.glPopMatrix();
    }
}

package jp.gr.java_conf.abagames.brick.shapes;

import gl4java.GLFunc;

import jp.gr.java_conf.abagames.util.gl4j.IShape;

/**
 * Draws nothing, so a ConnectedShape row leaves a blank step.
 */
public class NullShape implements IShape {
    /**
     * Leaves the GL state and the matrix as they were.
     */
    public final void draw(GLFunc gl) {
    }
}

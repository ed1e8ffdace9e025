package jp.gr.java_conf.abagames.util.gl4j;

import gl4java.GLFunc;

/**
 * A shape that draws itself at the current matrix.
 */
public interface IShape {
    /**
     * Callers that translate for a shape push and pop the matrix around it.
     */
    public void draw(GLFunc gl);
}

package jp.gr.java_conf.abagames.util.gl4j;

import gl4java.GLFunc;

/**
 * The game that a Scene runs: init once GL is ready, then move and draw once a frame.
 */
public interface IGameManager {
    public void init(GLFunc gl);

    /**
     * Scene calls move just before draw in every frame.
     */
    public void move();

    public void draw();

    // Called when the window closes or Esc/F10 is pressed.
    public void destroy();
}

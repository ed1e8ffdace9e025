package jp.gr.java_conf.abagames.util.gl4j;

import com.jogamp.opengl.GL2;
import com.jogamp.opengl.GLAutoDrawable;
import com.jogamp.opengl.GLEventListener;
import com.jogamp.opengl.awt.GLCanvas;
import com.jogamp.opengl.glu.GLU;
import com.jogamp.opengl.util.FPSAnimator;

import gl4java.GLFunc;

/**
 * The AWT component that hosts GL and runs the game manager at 60 frames a second.
 */
public class Scene extends GLCanvas implements GLEventListener {
    private IGameManager gameManager;
    private GLU glu;
    private int width;
    private int height;

    public Scene(int width, int height, IGameManager gm) {
        gameManager = gm;
        this.width = width;
        this.height = height;
        glu = new GLU();
        setSize(width, height);
        addGLEventListener(this);
        // Frames start once the canvas is shown, about 60 a second.
        new FPSAnimator(this, 60).start();
    }

    // The viewport and projection follow this size from the next frame.
    public final void resized(int w, int h) {
        width = w;
        height = h;
    }

    public final void init(GLAutoDrawable drawable) {
        GL2 gl = drawable.getGL().getGL2();
        // 2929 is GL_DEPTH_TEST.
        gl.glEnable(2929);
        gameManager.init(new GLFunc(gl));
    }

    public final void display(GLAutoDrawable drawable) {
        GL2 gl = drawable.getGL().getGL2();
        // Moves before drawing, so each frame shows the state after its move.
        gameManager.move();
        gl.glViewport(0, 0, width, height);
        // 5889 is GL_PROJECTION, 5888 GL_MODELVIEW.
        gl.glMatrixMode(5889);
        gl.glLoadIdentity();
        // The projection is rebuilt every frame from the stored size, so resized takes effect. The
        // eye at 16 lies within the near 1 to far 100 range.
        glu.gluPerspective(45.0F, (float)width / height, 1.0F, 100F);
        // 0x4100 is GL_COLOR_BUFFER_BIT | GL_DEPTH_BUFFER_BIT.
        gl.glClear(0x4100);
        gl.glMatrixMode(5888);
        // Fresh each frame, so the game's translations never carry over.
        gl.glLoadIdentity();
        gameManager.draw();
    }

    /**
     * The viewport follows only resized, not the size passed here.
     */
    public final void reshape(GLAutoDrawable drawable, int x, int y, int w, int h) {
    }

    public final void dispose(GLAutoDrawable drawable) {
    }
}

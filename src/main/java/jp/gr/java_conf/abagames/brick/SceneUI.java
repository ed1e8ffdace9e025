/*
 * Wraps the game in an AWT window titled "Bong" that holds one Scene, and turns keyboard and
 * optional joystick input into flags. Key presses and releases reach scene_keyPressed and
 * scene_keyReleased through SceneKeyListener, which set or clear private per-key flags.
 * checkJoystick then polls the joystick if it is enabled and ORs all sources into the public
 * lfKey, rtKey and sKey. Closing the window or pressing Escape or F10 calls gameManager.destroy,
 * and resizes are passed on to the scene. initJoystick must succeed before enable(true) can switch
 * joystick polling on.
 */
package jp.gr.java_conf.abagames.brick;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import jp.gr.java_conf.abagames.util.gl4j.IGameManager;
import jp.gr.java_conf.abagames.util.gl4j.Scene;

import unnamed.Joystick;

public class SceneUI extends Frame {
    private IGameManager gameManager;
    private Scene scene;
    /**
     * Public results for other code to read; lfKey, rtKey and sKey change only in checkJoystick,
     * while psKey is written directly by the key handlers.
     */
    public boolean psKey;
    public boolean lfKey;
    public boolean rtKey;
    /**
     * Raw per-key states, true from a press until its release; checkJoystick merges them into the
     * public flags.
     */
    private boolean lKey;
    private boolean rKey;
    private boolean nKey4;
    private boolean nKey6;
    private boolean spKey;
    private boolean etKey;
    private boolean spJoy1;
    private boolean spJoy2;
    public boolean sKey;

    public SceneUI(IGameManager gm, Rectangle winRect) {
        gameManager = gm;
        // Any exception while building the window is printed and swallowed, so the constructor
        // still returns, possibly with scene left null.
        try {
            jbInit(winRect);
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    private void jbInit(Rectangle winRect) throws Exception {
        setBounds(winRect);
        setTitle("Bong");
        // The scene gets the window rectangle's size and shares the same game manager.
        scene = new Scene(winRect.width, winRect.height, gameManager);
        scene.addKeyListener(new SceneKeyListener(this));
        add(scene, BorderLayout.CENTER);
        addWindowListener(new WindowCloseListener(this));
        addComponentListener(new ComponentResizeListener(this));
    }

    /**
     * The static nested listeners hold an explicit owner and forward each event to the matching
     * SceneUI method.
     */
    static class SceneKeyListener extends KeyAdapter {
        final SceneUI owner;

        public final void keyPressed(KeyEvent evt) {
            owner.scene_keyPressed(evt);
        }

        public final void keyReleased(KeyEvent evt) {
            owner.scene_keyReleased(evt);
        }

        SceneKeyListener(SceneUI sceneui) {
            owner = sceneui;
        }
    }

    static class WindowCloseListener extends WindowAdapter {
        final SceneUI owner;

        public void windowClosing(WindowEvent evt) {
            owner.this_windowClosing(evt);
        }

        WindowCloseListener(SceneUI sceneui) {
            owner = sceneui;
        }
    }

    static class ComponentResizeListener extends ComponentAdapter {
        final SceneUI owner;

        public void componentResized(ComponentEvent evt) {
            owner.this_componentResized(evt);
        }

        ComponentResizeListener(SceneUI sceneui) {
            owner = sceneui;
        }
    }

    void this_componentResized(ComponentEvent e) {
        Dimension dm = this.getSize();
        // Passes the frame's full width and its height minus 20; a 640x480 frame gives the scene
        // 640x460.
        scene.resized(dm.width, dm.height - 20);
    }

    void this_windowClosing(WindowEvent e) {
        gameManager.destroy();
    }

    public Scene getScene() {
        return scene;
    }

    private void scene_keyPressed(KeyEvent e) {
        switch(e.getKeyCode()) {
        // F10 and Escape have no release case, since they end the game.
        case KeyEvent.VK_F10:
        case KeyEvent.VK_ESCAPE:
            gameManager.destroy();
            break;

        // Arrow keys and numpad 4/6 get separate flags, so releasing one key does not cancel the
        // other while it is still held.
        case KeyEvent.VK_LEFT:
            lKey = true;
            break;

        case KeyEvent.VK_RIGHT:
            rKey = true;
            break;

        case KeyEvent.VK_NUMPAD4:
            nKey4 = true;
            break;

        case KeyEvent.VK_NUMPAD6:
            nKey6 = true;
            break;

        case KeyEvent.VK_SPACE:
            spKey = true;
            break;

        // The F3 flag is public and not merged with any other input.
        case KeyEvent.VK_F3:
            psKey = true;
            break;

        case KeyEvent.VK_ENTER:
            etKey = true;
            break;
        }
    }

    private void scene_keyReleased(KeyEvent e) {
        switch(e.getKeyCode()) {
        case KeyEvent.VK_LEFT:
            lKey = false;
            break;

        case KeyEvent.VK_RIGHT:
            rKey = false;
            break;

        case KeyEvent.VK_NUMPAD4:
            nKey4 = false;
            break;

        case KeyEvent.VK_NUMPAD6:
            nKey6 = false;
            break;

        case KeyEvent.VK_SPACE:
            spKey = false;
            break;

        case KeyEvent.VK_F3:
            psKey = false;
            break;

        case KeyEvent.VK_ENTER:
            etKey = false;
            break;
        }
    }
    // Joystick
    public boolean joyf=false;
    public boolean joylibloaded=false;
    private Joystick js;
    private float JOYASB;
    private int JOYID;
    private boolean rtJoy;
    private boolean lfJoy;
    private boolean upJoy;
    private boolean dwJoy;
    private boolean stJoy;
    private boolean lsJoy;

	/**
	 * Loads the native "joystick" library and opens device 0; after one success, later calls
	 * return at once.
	 */
	public void initJoystick() {
        if (joylibloaded) {
            return;
        }
        try {
			System.loadLibrary( "joystick" );
			js = new Joystick( 0 );
            joylibloaded=true;
        }
        catch (Exception | UnsatisfiedLinkError e) {
            System.out.println("Joystick is disable");
        }
    }

    /**
     * Polling turns on only if the library loaded; otherwise joyf is forced false whatever status
     * is passed.
     */
    public void enable(boolean status) {
        if (!joylibloaded) {
            joyf=false;
            return ;
        }
        joyf=status;
    }

	/**
	 * Refreshes the joystick flags only while joyf is set, but always rebuilds the combined flags,
	 * so keys work with the joystick off.
	 */
	public final void checkJoystick() {
        if (joyf) {
            float xPos=js.getXPos();

            lfJoy=false;
            rtJoy=false;
            // A dead zone of 0.2 each way: xPos 0.5 sets rtJoy, -0.3 sets lfJoy, and 0.1 sets
            // neither.
            if (xPos > 0.2f) {
                rtJoy=true;
            }
            else if (xPos < -0.2f) {
                lfJoy=true;
            }
            int buttons=js.getButtons();

            spJoy1=false;
            // Button bit 1 (value 2) and bit 0 (value 1) both feed the action flag.
            if ((buttons&2)!=0) {
                spJoy1=true;
            }
            spJoy2=false;
            if ((buttons&1)!=0) {
                spJoy2=true;
            }
        }
        // A direction counts as held if any of its key, numpad or joystick sources is set.
        rtKey = rKey |nKey6| rtJoy;
        lfKey = lKey | nKey4| lfJoy;

        sKey = spKey | etKey |spJoy1|spJoy2;
    }


}

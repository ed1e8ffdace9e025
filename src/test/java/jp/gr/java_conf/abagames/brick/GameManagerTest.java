/*
 * Steps GameManager one move at a time with a SceneUI wired in as main does. Through its
 * package-visible fields it checks launch, wall and racket bounces, loss, blocks, round time and
 * pause. Only the first test starts the real window and reads drawn pixels.
 */
package jp.gr.java_conf.abagames.brick;

import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Component;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import org.junit.Before;
import org.junit.Test;

public class GameManagerTest {
    private GameManager gm;
    private SceneUI ui;

    // Presses or releases a key on the scene, as SceneUI's key listener receives it.
    private static void key(Component scene, int code, boolean press) {
        KeyEvent e = new KeyEvent(scene, press ? KeyEvent.KEY_PRESSED : KeyEvent.KEY_RELEASED, 0, 0, code,
                                  KeyEvent.CHAR_UNDEFINED);
        for(KeyListener l : scene.getKeyListeners()) {
            if(press)
                l.keyPressed(e);
            else
                l.keyReleased(e);
        }
    }

    /**
     * The key is down for exactly one move, so F3 toggles only once.
     */
    private void tap(int code) {
        key(ui.getScene(), code, true);
        gm.move();
        key(ui.getScene(), code, false);
    }

    @Before
    public void setUp() {
        gm = new GameManager();
        ui = new SceneUI(gm, new Rectangle(0, 0, 640, 500));
        gm.sceneUI = ui;
        // These tests never call draw, so init gets no GL.
        gm.init(null);
    }

    // Whether the screen shows the racket's white face at field x, at the racket's height.
    private static boolean racketAt(Robot robot, Component scene, float x) {
        // The eye is 16 from the z=0 plane with a 45 degree view over a 640x480 viewport.
        float unit = 240 / (16 * (float)Math.tan(Math.PI / 8));
        Point p = scene.getLocationOnScreen();
        // GL's viewport starts at the bottom, so height - 240 is the screen row of the field's
        // centre; field y -5.1 lies just under the racket top at -5.
        Color c = robot.getPixelColor(p.x + 320 + (int)(x * unit), p.y + scene.getHeight() - 240 + (int)(5.1F * unit));
        return c.getRed() > 200 && c.getGreen() > 200 && c.getBlue() > 200;
    }

    // Waits until the racket shows at x and not at notX.
    private static boolean waitFor(Robot robot, Component scene, float x, float notX) throws InterruptedException {
        // Waits about ten seconds at most, because frames come from the animator thread and not
        // from the test.
        for(int i = 0; i < 200; i++) {
            if(racketAt(robot, scene, x) && !racketAt(robot, scene, notX))
                return true;
            Thread.sleep(50);
        }
        return false;
    }

    @Test
    public void startDrawsTheGameAndKeysMoveTheRacket() throws Exception {
        GameManager.main(new String[0]);
        SceneUI started = null;
        for(Frame f : Frame.getFrames())
            if(f instanceof SceneUI && f.isVisible())
                started = (SceneUI)f;
        Component scene = started.getScene();
        Robot robot = new Robot();
        // The resting racket spans -1.5 to 1.5; holding right must carry racketX past 1 so that it
        // covers 4 and not 0.5.
        assertTrue(waitFor(robot, scene, 0.5F, 4F));
        key(scene, KeyEvent.VK_RIGHT, true);
        assertTrue(waitFor(robot, scene, 4F, 0.5F));
        key(scene, KeyEvent.VK_RIGHT, false);
    }

    @Test
    public void ballLaunchesBouncesAndIsLost() {
        gm.move();
        assertTrue(gm.resting);
        assertEquals(-4.8F, gm.ballY, 1e-4F);
        tap(KeyEvent.VK_SPACE);
        assertFalse(gm.resting);
        assertTrue(gm.ballVy > 0);
        // The launch sets 18000, and the same move's countdown takes it to 17999.
        assertEquals(18000 - 1, gm.timeLeft);
        // Off the left wall
        gm.ballX = -4.75F;
        gm.ballY = 0;
        gm.ballVx = -0.12F;
        gm.move();
        assertTrue(gm.ballVx > 0);
        // -4.75 - 0.12 = -4.87 lies beyond -4.8, so x is clamped and ballVx flips.
        assertTrue(gm.ballX >= -4.8F);
        // Off the racket, which spans x -1.5 to 1.5 at y -5
        gm.ballX = 1.0F;
        gm.ballY = -4.75F;
        gm.ballVy = -0.12F;
        gm.move();
        assertTrue(gm.ballVy > 0);
        // x steps to 1.12 and y to -4.87, a bottom of -5.07 that lies within -5 to -5.12, so
        // ballVx = (1.12 + 1.5 - 1.5) / 1.5 * 0.12 = 0.0896.
        assertTrue(gm.ballVx > 0);
        // Past the racket and below the field
        gm.ballX = 3.0F;
        gm.ballY = -5.95F;
        gm.ballVy = -0.12F;
        gm.move();
        assertTrue(gm.resting);
    }

    @Test
    public void hitBlocksGoAndComeBackWhenNoneIsLeft() {
        tap(KeyEvent.VK_SPACE);
        // Under the bottom row's first block, which spans x -4.5 to -3.21 and y 2.43 to 3.07
        gm.ballX = -4.0F;
        gm.ballY = 2.15F;
        gm.ballVx = 0;
        gm.ballVy = 0.12F;
        // Block 21 is row 3, column 0. Only the y step to 2.27 reaches it, so y returns to 2.15
        // and ballVy flips.
        gm.move();
        assertFalse(gm.blockOn[21]);
        assertTrue(gm.ballVy < 0);
        for(int i = 0; i < gm.blockOn.length; i++)
            gm.blockOn[i] = i == 22;
        gm.ballX = -3.0F;
        gm.ballY = 2.15F;
        gm.ballVy = 0.12F;
        // ballVx is still 0 here. Hitting block 22 leaves no block standing, so hitBlocks sets
        // every block back on.
        gm.move();
        for(int i = 0; i < gm.blockOn.length; i++)
            assertTrue(gm.blockOn[i]);
    }

    @Test
    public void roundEndsWhenTheTimeRunsOut() {
        tap(KeyEvent.VK_SPACE);
        gm.blockOn[0] = false;
        gm.timeLeft = 1;
        // This move takes timeLeft to 0; the next move sees 0 and resets the round.
        gm.move();
        gm.move();
        assertTrue(gm.resting);
        assertTrue(gm.blockOn[0]);
        assertEquals(18000, gm.timeLeft);
        // inRound is now false, so the clock waits for the next launch.
        gm.move();
        assertEquals(18000, gm.timeLeft);
    }

    @Test
    public void f3PausesAndResumesOnEachPress() {
        tap(KeyEvent.VK_SPACE);
        float y = gm.ballY;
        key(ui.getScene(), KeyEvent.VK_F3, true);
        // Held over two moves, F3 toggles only once, because psPressed stays true.
        gm.move();
        gm.move();
        key(ui.getScene(), KeyEvent.VK_F3, false);
        gm.move();
        assertEquals(y, gm.ballY, 0);
        tap(KeyEvent.VK_F3);
        // The unpausing move also runs moveBall, which raises ballY by 0.12.
        assertTrue(gm.ballY > y);
    }
}

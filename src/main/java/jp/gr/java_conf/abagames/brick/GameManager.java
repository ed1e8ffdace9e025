package jp.gr.java_conf.abagames.brick;

import java.awt.Rectangle;

import gl4java.GLFunc;

import jp.gr.java_conf.abagames.brick.shapes.BallShape;
import jp.gr.java_conf.abagames.brick.shapes.BlockShape;
import jp.gr.java_conf.abagames.brick.shapes.ConnectedShape;
import jp.gr.java_conf.abagames.brick.shapes.DigitalShape;
import jp.gr.java_conf.abagames.brick.shapes.EfcLnShape;
import jp.gr.java_conf.abagames.brick.shapes.LeftRacketShape;
import jp.gr.java_conf.abagames.brick.shapes.ShapeProperties;
import jp.gr.java_conf.abagames.util.gl4j.IGameManager;

/**
 * The game: a racket at the bottom of a field walled on three sides, a ball and rows of blocks,
 * in rounds of 5 minutes from launch. The field is Wall.WIDTH by Wall.HEIGHT around the origin on
 * the z=0 plane.
 */
public class GameManager implements IGameManager {
    // Distance from the eye to the z=0 plane, so the field fills the view.
    private final float EYE_Z = 16F;
    /**
     * The blocks are a grid of COLUMN by ROW; index i is row i / COLUMN, counted down from the
     * top, and column i % COLUMN.
     */
    private final int COLUMN = 7;
    private final int ROW = 4;
    /**
     * Seven columns of 9/7 fill x -4.5 to 4.5; four rows of 9/14 fill y 5 down to about 2.43.
     */
    private final float BLOCK_WIDTH = 1.2857143F;
    private final float BLOCK_HEIGHT = 0.64285713F;
    // Left edge of the first column and top edge of the first row
    private final float BLOCK_LEFT = -4.5F;
    private final float BLOCK_TOP = 5F;
    private final float ROW_COLORS[][] = {
        {
            1.0F, 0.4F, 0.4F
        }, {
            1.0F, 0.8F, 0.3F
        }, {
            0.4F, 1.0F, 0.4F
        }, {
            0.4F, 0.6F, 1.0F
        }
    };
    /**
     * Indexed by row, so the top row is the tallest.
     */
    private final float ROW_DEPTHS[] = {
        2.0F, 1.5F, 1.0F, 0.5F
    };
    // Top of the racket, its length and its move a frame
    private final float RACKET_Y = -5F;
    private final float RACKET_LENGTH = 3F;
    private final float RACKET_SPEED = 0.15F;
    private final float BALL_SPEED = 0.12F;
    // Frames a hit block flashes, and frames the effect line stays
    private final int FLASH_FRAME = 8;
    private final int EFC_FRAME = 10;
    // 5 minutes at 60 frames a second
    private final int ROUND_FRAME = 18000;
    // Seconds left at which the voices 5mn to 0sc play, as play(6) to play(18)
    private final int VOICE_SEC[] = {
        300, 180, 120, 60, 30, 20, 10, 5, 4, 3, 2, 1, 0
    };
    // Seven-segment pars {cx, cy, width, height, angle index} for the segments a to g
    private final float SEGMENT_PARS[][] = {
        {
            0.0F, 0.5F, 0.4F, 0.1F, 0
        }, {
            0.25F, 0.25F, 0.4F, 0.1F, 64
        }, {
            0.25F, -0.25F, 0.4F, 0.1F, 64
        }, {
            0.0F, -0.5F, 0.4F, 0.1F, 0
        }, {
            -0.25F, -0.25F, 0.4F, 0.1F, 64
        }, {
            -0.25F, 0.25F, 0.4F, 0.1F, 64
        }, {
            0.0F, 0.0F, 0.4F, 0.1F, 0
        }
    };
    // Segments of the digits 0 to 9, bit 0 for a to bit 6 for g
    private final int DIGIT_SEGMENTS[] = {
        0x3f, 0x06, 0x5b, 0x4f, 0x66, 0x6d, 0x7d, 0x07, 0x7f, 0x6f
    };
    // Left of the time digits, beside the right wall, and their step
    private final float DIGIT_X = 6F;
    private final float DIGIT_Y = 5F;
    private final float DIGIT_STEP = 0.7F;

    SceneUI sceneUI;
    private boolean pingpong = true;
    private GLFunc gl;
    private SePlayer sePlayer;
    private Wall walls[];
    private BlockShape blockShapes[];
    private LeftRacketShape racketShape;
    private BallShape ballShape;
    private DigitalShape digitShapes[];
    private ConnectedShape timeShape;
    private EfcLnShape efcLnShape;
    // A block stands while blockOn; after a hit it flashes for flashCnt frames
    boolean blockOn[];
    private int flashCnt[];
    private float racketX;
    float ballX, ballY, ballVx, ballVy;
    // The ball rests on the racket until fire
    boolean resting;
    private boolean paused;
    private boolean psPressed;
    // Frames left in the round, counted from launch while inRound
    int timeLeft;
    private boolean inRound;
    private float efcX, efcY;
    private int efcCnt;

    public static void main(String[] args) {
        GameManager gm = new GameManager();
        boolean joystick = true;
        for(int i = 0; i < args.length; i++) {
            if(args[i].equals("-nogradient"))
                ShapeProperties.grdf = false;
            else if(args[i].equals("-nopingpong"))
                gm.pingpong = false;
            else if(args[i].equals("-nojoystick"))
                joystick = false;
        }
        SceneUI ui = new SceneUI(gm, new Rectangle(0, 0, 640, 500));
        gm.sceneUI = ui;
        ui.initJoystick();
        ui.enable(joystick);
        ui.setVisible(true);
        ui.getScene().requestFocus();
    }

    public final void init(GLFunc gl) {
        this.gl = gl;
        sePlayer = new SePlayer(pingpong);
        float w = Wall.WIDTH / 2;
        float h = Wall.HEIGHT / 2;
        walls = new Wall[3];
        for(int i = 0; i < 3; i++)
            walls[i] = new Wall(gl);
        // The left and right walls run up to the top of the top wall, 0.2 thick outward.
        walls[0].set(-w, h + 0.2F, -90F, Wall.HEIGHT + 0.2F);
        walls[1].set(w, -h, 90F, Wall.HEIGHT + 0.2F);
        walls[2].set(w, h, 180F, Wall.WIDTH);
        blockShapes = new BlockShape[ROW];
        for(int i = 0; i < ROW; i++) {
            blockShapes[i] = new BlockShape();
            blockShapes[i].setColor(ROW_COLORS[i][0], ROW_COLORS[i][1], ROW_COLORS[i][2]);
            blockShapes[i].setHeight(ROW_DEPTHS[i]);
        }
        // Both arrays are indexed by row * COLUMN + column.
        blockOn = new boolean[ROW * COLUMN];
        flashCnt = new int[ROW * COLUMN];
        racketShape = new LeftRacketShape();
        racketShape.setLength(RACKET_LENGTH);
        ballShape = new BallShape();
        ballShape.setColor(1.0F, 1.0F, 0.5F);
        digitShapes = new DigitalShape[10];
        for(int i = 0; i < 10; i++) {
            // Sized to the lit segments: digit 1 (0x06) has two, b and c.
            float pars[][] = new float[Integer.bitCount(DIGIT_SEGMENTS[i])][];
            int n = 0;
            for(int j = 0; j < 7; j++)
                if((DIGIT_SEGMENTS[i] & (1 << j)) != 0)
                    pars[n++] = SEGMENT_PARS[j];
            digitShapes[i] = new DigitalShape(pars);
        }
        timeShape = new ConnectedShape();
        timeShape.r = 0.6F;
        timeShape.g = 0.8F;
        timeShape.b = 1.0F;
        efcLnShape = new EfcLnShape();
        // racketX is the racket's left edge, so it starts centred on x -1.5 to 1.5.
        racketX = -RACKET_LENGTH / 2;
        resetRound();
        sePlayer.play(4);
    }

    /**
     * Brings every block back, fills the timer and stops its count until the next launch. The ball
     * goes back to resting.
     */
    private void resetRound() {
        for(int i = 0; i < blockOn.length; i++) {
            blockOn[i] = true;
            flashCnt[i] = 0;
        }
        timeLeft = ROUND_FRAME;
        inRound = false;
        resting = true;
    }

    public final void move() {
        sceneUI.checkJoystick();
        sePlayer.nextFrame();
        // F3 toggles the pause on each press.
        if(sceneUI.psKey && !psPressed)
            paused = !paused;
        psPressed = sceneUI.psKey;
        // While paused, only the joystick, the sound frame and the pause key run. The timer, the
        // flashes and the ball all hold.
        if(paused)
            return;
        if(sceneUI.lfKey)
            racketX -= RACKET_SPEED;
        if(sceneUI.rtKey)
            racketX += RACKET_SPEED;
        // Keeps the whole racket inside the side walls.
        racketX = Math.max(-Wall.WIDTH / 2, Math.min(Wall.WIDTH / 2 - RACKET_LENGTH, racketX));
        for(int i = 0; i < flashCnt.length; i++)
            if(flashCnt[i] > 0)
                flashCnt[i]--;
        if(efcCnt > 0)
            efcCnt--;
        if(resting) {
            ballX = racketX + RACKET_LENGTH / 2;
            ballY = RACKET_Y + BallShape.SZ;
            if(sceneUI.sKey) {
                resting = false;
                // Every launch goes up and to the right, sideways at half speed.
                ballVx = BALL_SPEED / 2;
                ballVy = BALL_SPEED;
                sePlayer.play(5);
                // Only the first launch of a round starts the timer. A lost ball leaves it
                // running.
                if(!inRound) {
                    inRound = true;
                    timeLeft = ROUND_FRAME;
                }
            }
        } else {
            moveBall();
        }
        if(inRound) {
            // A voice plays only on the exact frame. The launch frame sets 18000 = 300 * 60 before
            // this check, so the 5mn voice plays at once.
            for(int i = 0; i < VOICE_SEC.length; i++)
                if(timeLeft == VOICE_SEC[i] * 60)
                    sePlayer.play(6 + i);
            // The 0sc voice plays on this frame, before the reset.
            if(timeLeft == 0)
                resetRound();
            else
                timeLeft--;
        }
    }

    private void moveBall() {
        // The limit for the ball's centre, one ball size inside the side walls.
        float w = Wall.WIDTH / 2 - BallShape.SZ;
        // x and y step apart, so a block hit reverses only the axis that made it.
        ballX += ballVx;
        if(ballX < -w || ballX > w) {
            ballX = Math.max(-w, Math.min(w, ballX));
            ballVx = -ballVx;
            bounce(0);
        } else if(hitBlocks()) {
            // Takes the step back so the ball is outside the block again.
            ballX -= ballVx;
            ballVx = -ballVx;
        }
        ballY += ballVy;
        float bottom = ballY - BallShape.SZ;
        if(ballY > Wall.HEIGHT / 2 - BallShape.SZ) {
            ballY = Wall.HEIGHT / 2 - BallShape.SZ;
            ballVy = -ballVy;
            bounce(0);
        } else if(hitBlocks()) {
            ballY -= ballVy;
            ballVy = -ballVy;
        } else if(ballVy < 0 && bottom <= RACKET_Y && bottom > RACKET_Y + ballVy
                  && ballX + BallShape.SZ > racketX && ballX - BallShape.SZ < racketX + RACKET_LENGTH) {
            // The farther from the racket's centre, the more sideways the ball goes.
            ballY = RACKET_Y + BallShape.SZ;
            // From -1 at the left end to 1 at the right, times BALL_SPEED. The test's ball at x
            // 1.12 on a racket at -1.5 gives 1.12 / 1.5 * 0.12, about 0.09.
            ballVx = (ballX - racketX - RACKET_LENGTH / 2) / (RACKET_LENGTH / 2) * BALL_SPEED;
            ballVy = BALL_SPEED;
            bounce(1);
        } else if(ballY < -Wall.HEIGHT / 2) {
            resting = true;
            sePlayer.play(4);
        }
    }

    // Hits every standing block the ball overlaps; true if any.
    private boolean hitBlocks() {
        // left counts the standing blocks this call did not hit. Several blocks can go in one
        // call, with one bounce.
        boolean hit = false;
        int left = 0;
        for(int i = 0; i < blockOn.length; i++) {
            if(!blockOn[i])
                continue;
            float bx = BLOCK_LEFT + (i % COLUMN) * BLOCK_WIDTH;
            float by = BLOCK_TOP - (i / COLUMN) * BLOCK_HEIGHT;
            if(ballX + BallShape.SZ > bx && ballX - BallShape.SZ < bx + BLOCK_WIDTH
               && ballY + BallShape.SZ > by - BLOCK_HEIGHT && ballY - BallShape.SZ < by) {
                blockOn[i] = false;
                flashCnt[i] = FLASH_FRAME;
                hit = true;
            } else {
                left++;
            }
        }
        if(!hit)
            return false;
        bounce(0);
        // One block left plays 3. Clearing the last block brings all of them back and plays 2.
        if(left == 1) {
            sePlayer.play(3);
        } else if(left == 0) {
            for(int i = 0; i < blockOn.length; i++)
                blockOn[i] = true;
            sePlayer.play(2);
        }
        return true;
    }

    /**
     * Plays se and puts the effect line where the ball is.
     */
    private void bounce(int se) {
        sePlayer.play(se);
        efcX = ballX;
        efcY = ballY;
        efcCnt = EFC_FRAME;
    }

    public final void draw() {
        // Scene loads the identity every frame, so this move doesn't build up.
        gl.glTranslatef(0.0F, 0.0F, -EYE_Z);
        for(int i = 0; i < walls.length; i++)
            walls[i].draw();
        for(int i = 0; i < blockOn.length; i++) {
            // A gone block is still drawn while its flash lasts.
            if(!blockOn[i] && flashCnt[i] == 0)
                continue;
            BlockShape bs = blockShapes[i / COLUMN];
            // A hit block flashes white and fades back to its colour before it is gone.
            bs.setBrightness((float)flashCnt[i] / FLASH_FRAME);
            gl.glPushMatrix();
            gl.glTranslatef(BLOCK_LEFT + (i % COLUMN) * BLOCK_WIDTH, BLOCK_TOP - (i / COLUMN) * BLOCK_HEIGHT, 0.0F);
            bs.draw(gl);
            gl.glPopMatrix();
        }
        gl.glPushMatrix();
        gl.glTranslatef(racketX, RACKET_Y, 0.0F);
        racketShape.draw(gl);
        gl.glPopMatrix();
        gl.glPushMatrix();
        gl.glTranslatef(ballX, ballY, 0.0F);
        ballShape.draw(gl);
        gl.glPopMatrix();
        if(efcCnt > 0) {
            gl.glPushMatrix();
            gl.glTranslatef(efcX, efcY, 0.0F);
            efcLnShape.draw(gl);
            gl.glPopMatrix();
        }
        // Minutes, a blank, then seconds; ConnectedShape.draw leaves the matrix moved.
        int sec = (timeLeft + 59) / 60;
        timeShape.set(DIGIT_STEP);
        timeShape.addShape(digitShapes[sec / 60]);
        timeShape.skipChar();
        timeShape.addShape(digitShapes[sec % 60 / 10]);
        timeShape.addShape(digitShapes[sec % 10]);
        gl.glPushMatrix();
        gl.glTranslatef(DIGIT_X, DIGIT_Y, 0.0F);
        timeShape.draw(gl);
        gl.glPopMatrix();
    }

    public final void destroy() {
        // Ends the whole JVM.
        System.exit(0);
    }
}

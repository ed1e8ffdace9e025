package unnamed;

/**
 * Stand-in for the Java side of the native joystick library "joystick", a device that isn't here.
 * SceneUI loads the library first; without it, this class is never used.
 */
public class Joystick {
    public Joystick(int id) {
    }

    // X position from -1 (left) to 1 (right)
    public native float getXPos();

    // One bit a button
    public native int getButtons();
}

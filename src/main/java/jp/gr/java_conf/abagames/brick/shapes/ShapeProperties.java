package jp.gr.java_conf.abagames.brick.shapes;

/**
 * Drawing switches shared by the shapes.
 */
public class ShapeProperties {
    // The gradient flag; the start turns it off with -nogradient.
    public static boolean grdf = true;
}

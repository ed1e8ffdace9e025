package jp.gr.java_conf.abagames.util;

/**
 * Sine and cosine over a full turn of 256 steps, so index 64 is a quarter turn.
 */
public class SCTable {
    private static final int TABLE_SIZE = 256;
    public static float sin[] = new float[TABLE_SIZE];
    public static float cos[] = new float[TABLE_SIZE];

    static {
        for(int i = 0; i < TABLE_SIZE; i++) {
            // i = 64 gives d = π/2, so sin[64] is 1. Indices must stay in 0 to 255.
            double d = Math.PI * 2 * i / TABLE_SIZE;
            sin[i] = (float)Math.sin(d);
            cos[i] = (float)Math.cos(d);
        }
    }
}

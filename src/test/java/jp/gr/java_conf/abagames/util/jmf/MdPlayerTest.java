/*
 * Needs ping.wav on the test classpath; a missing name throws FileNotFoundException before
 * AudioSystem.getClip is called.
 */
package jp.gr.java_conf.abagames.util.jmf;

import static org.junit.Assert.*;

import java.io.FileNotFoundException;

import org.junit.Test;

public class MdPlayerTest {
    @Test
    public void playsASoundFromTheClasspathAndThrowsOnAMissingOne() throws Exception {
        new MdPlayer("ping.wav").play();
        assertThrows(FileNotFoundException.class, () -> new MdPlayer("none.wav"));
    }
}

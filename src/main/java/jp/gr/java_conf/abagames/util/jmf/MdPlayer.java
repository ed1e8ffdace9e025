package jp.gr.java_conf.abagames.util.jmf;

import java.io.FileNotFoundException;
import java.net.URL;

import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;

/**
 * One sound from the classpath root, held in a Clip.
 */
public class MdPlayer {
    private Clip clip;

    // Throws when the file is missing or no line can play it.
    public MdPlayer(String fileName) throws Exception {
        // The leading slash looks the name up from the classpath root, not from this package.
        URL url = MdPlayer.class.getResource("/" + fileName);
        if(url == null)
            throw new FileNotFoundException(fileName);
        clip = AudioSystem.getClip();
        // The clip holds the loaded sound, so the stream can close once it is open.
        try(AudioInputStream in = AudioSystem.getAudioInputStream(url)) {
            clip.open(in);
        }
    }

    // Plays again from the start, cutting off a play still sounding.
    public final void play() {
        // Stopping first makes a rewind during a play start over cleanly.
        clip.stop();
        clip.setFramePosition(0);
        clip.start();
    }
}

/*
 * Plays sound effects through MdPlayer objects: the named clips in SE_FILES plus eight copies each
 * of ping.wav and pong.wav. play chooses a clip by number and cycles through the ping and pong
 * copies. After a ping or pong, no further ping or pong plays until nextFrame has been called. A
 * failure while loading any clip disables all sound.
 */
package jp.gr.java_conf.abagames.brick;

import jp.gr.java_conf.abagames.util.jmf.MdPlayer;

public class SePlayer {
    private final String SE_FILES[] = {
        "app", "bl_lst", "rdy", "stt", "5mn", "3mn", "2mn", "1mn", "30sc", "20sc",
        "10sc", "5sc", "4sc", "3sc", "2sc", "1sc", "0sc"
    };
    private String PING_SE_FILE;
    private String PONG_SE_FILE;
    private MdPlayer ses[];
    private MdPlayer ping[];
    private MdPlayer pong[];
    private boolean sef;
    private boolean pingsef;
    private int PP_SE_NMB;
    private int MUTE_FRAME;
    private int pingIdx;
    private int pongIdx;
    private int muteFrameCnt;

    public SePlayer(boolean po) {
        sef = true;
        pingIdx = 0;
        pongIdx = 0;
        muteFrameCnt = 0;
        pingsef = po;
        ses = new MdPlayer[SE_FILES.length];
        // Eight instances per hit sound let a new hit start while earlier copies are still
        // playing.
        ping = new MdPlayer[8];
        pong = new MdPlayer[8];
        try {
            for(int i = 0; i < SE_FILES.length; i++)
                ses[i] = new MdPlayer(SE_FILES[i] + ".wav");

            for(int j = 0; j < 8; j++) {
                ping[j] = new MdPlayer("ping.wav");
                pong[j] = new MdPlayer("pong.wav");
            }

        } catch(Exception e) {
            e.printStackTrace();
            // One failed load switches off every effect, not only the clip that failed.
            sef = false;
        }
    }

    // 0 and 1 are the ping/pong sounds, the rest index SE_FILES from 2
    public final void play(int num) {
        if(!sef)
            return;
        if(num >= 2) {
            // Example: num 4 plays ses[2], which is rdy.wav.
            ses[num - 2].play();
        } else {
            if(!pingsef || muteFrameCnt > 0)
                return;
            // Setting the counter to 1 blocks other pings and pongs until the next nextFrame, so
            // at most one hit sound plays per frame.
            muteFrameCnt = 1;
            switch(num) {
            case 0:
                ping[pingIdx].play();
                // The index runs 0, 7, 6 … 1, 0, so successive hits use different copies.
                pingIdx--;
                if(pingIdx < 0)
                    pingIdx = 7;
                break;

            case 1:
                pong[pongIdx].play();
                pongIdx--;
                if(pongIdx < 0)
                    pongIdx = 7;
                break;
            }
        }
    }

    public final void nextFrame() {
        if(muteFrameCnt > 0)
            muteFrameCnt--;
    }
}

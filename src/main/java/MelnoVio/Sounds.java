package MelnoVio;

import javax.microedition.media.Manager;
import javax.microedition.media.Player;

/**
 * Background music: one resource played in a loop. A failure is logged and the game goes on
 * without music.
 */
public class Sounds {

    Player player;

    public void playMusic() {
        try {
            if (player == null) {
                player = Manager.createPlayer(getClass().getResourceAsStream("/res/music.wav"), "audio/x-wav");
                player.setLoopCount(-1);
            }
            player.start();
        } catch (Exception e) {
            System.out.println("Exception in playMusic = " + e);
        }
    }

    public void stopMusic() {
        try {
            if (player != null) {
                player.stop();
            }
        } catch (Exception e) {
            System.out.println("Exception in stopMusic = " + e);
        }
    }
}

package com.solrolin.epbtls;

import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;

import java.awt.Toolkit;
import java.io.File;
import java.util.logging.Logger;

import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;
import javax.sound.sampled.DataLine;
import javax.sound.sampled.LineEvent;
import javax.sound.sampled.LineListener;

/**
 * A class that is used to play a sound file.
 * 
 */
class SoundPlayer {
    /**
     * Gets a sound (audio clip) file presented by the supplied file name and
     * then plays it. The default beep is played if there is no such file.
     * 
     * @param soundFileName the name of the sound file to be played
     */
    void playSound(String soundFileName) {
        // Any missing piece along the path (name, launch path, sound folder, file) falls back to
        // the system beep instead of staying silent.
        try {
            if (soundFileName == null) {
                this.defaultBeep();
                return;
            }
            
            File toolSetPath = EpbSharedObjects.getApplicationLaunchPath(); // base of sound folder
            if (toolSetPath == null) {
                this.defaultBeep();
                return;
            }
            
            File soundFolder = new File(toolSetPath, "sound");
            if (soundFolder == null || (!soundFolder.exists())) {
                this.defaultBeep();
                return;
            }
            
            // The name is used as given; a trailing space like the one in main is kept and can
            // make the lookup miss.
            File soundFile = new File(soundFolder, soundFileName);
            if (soundFile == null || (!soundFile.exists())) {
                this.defaultBeep();
                return;
            }
            
            AudioInputStream audioInputStream = AudioSystem.getAudioInputStream(soundFile);
            DataLine.Info info = new DataLine.Info(Clip.class, audioInputStream.getFormat());
            Clip clip = (Clip) AudioSystem.getLine(info);
            clip.addLineListener(new LineListener() {
                public void update(LineEvent event) {
                    if (event.getType() == LineEvent.Type.STOP) {
                        event.getLine().close();
                    }
                }
            });
            try {
                clip.open(audioInputStream);
            } finally {
                audioInputStream.close();
            }
            // Playback is asynchronous; the clip is closed by its listener once it stops.
            clip.start();
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    private void defaultBeep() {
        Toolkit.getDefaultToolkit().beep();
    }
    
    public static void main(String[] args) throws Throwable {
        EpbSharedObjects.setDbType(0);
        EpbSharedObjects.setSiteNum("1");
        EpbSharedObjects.setOrgId("01");
        EpbSharedObjects.setLocId("01");
        EpbSharedObjects.setUserId("Admin");
        EpbSharedObjects.setCharset("eng");
        EpbSharedObjects.setHomeName("EPB");
        EpbSharedObjects.setApplicationLaunchPath(new File("C:\\EPBrowser\\EPB\\Shell"));
        new SoundPlayer().playSound("ALARM1.WAV ");
        
        // Keeps the JVM alive long enough for the asynchronous clip to play.
        Thread.sleep(10000);
    }
}

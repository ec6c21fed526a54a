/*
 * Plays a named audio clip from the "sound" folder under the application launch path. It falls
 * back to the system beep when the name is null, the launch path is unset, or the folder or file
 * does not exist. The clip is read fully into a Clip line, the input stream is closed, and
 * playback starts without waiting; a listener closes the line when it stops. Every failure inside
 * playSound is logged rather than thrown.
 */
package com.solrolin.epbtls;

import com.solrolin.epbfrw.EpbSharedObjects;

import java.awt.Toolkit;
import java.io.File;

import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;
import javax.sound.sampled.DataLine;
import javax.sound.sampled.LineEvent;
import javax.sound.sampled.LineListener;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class SoundPlayer {

    /**
     * Each check returns early with a beep, so a beep means the clip could not be found. A file
     * that exists but cannot be decoded or opened only produces a log entry, with no beep.
     */
    void playSound(String audioClipFileName) {
        try {
            if (audioClipFileName == null) {
                defaultBeep();
                return;
            }
            File applicationLaunchPath = EpbSharedObjects.getApplicationLaunchPath();
            if (applicationLaunchPath == null) {
                defaultBeep();
                return;
            }
            File soundFolder = new File(applicationLaunchPath, "sound");
            if (soundFolder == null || !soundFolder.exists()) {
                defaultBeep();
                return;
            }
            File audioClip = new File(soundFolder, audioClipFileName);
            if (audioClip == null || !audioClip.exists()) {
                defaultBeep();
                return;
            }
            AudioInputStream sound = AudioSystem.getAudioInputStream(audioClip);
            // Asking for a Clip line in the stream's own format lets AudioSystem pick a mixer that
            // can play it. An unsupported format makes getLine throw, which lands in the catch
            // below.
            DataLine.Info info = new DataLine.Info(Clip.class, sound.getFormat());
            Clip clip = (Clip) AudioSystem.getLine(info);
            // The listener is added before start so the STOP event at the end of playback releases
            // the line; without it every call would leave an open Clip behind.
            clip.addLineListener(new LineListener() {
                public void update(LineEvent event) {
                    if (event.getType() == LineEvent.Type.STOP) {
                        event.getLine().close();
                    }
                }
            });
            try {
                // open reads the whole stream into the clip, so the stream can be closed straight
                // afterwards; the finally block closes it even when open fails.
                clip.open(sound);
            } finally {
                sound.close();
            }
            // start() returns immediately and playback continues on the audio system's own thread;
            // the clip is closed by its listener once it stops.
            clip.start();
        } catch (Throwable t) {
            LOG.error("Failed to playSound", t);
        }
    }

    private void defaultBeep() {
        Toolkit.getDefaultToolkit().beep();
    }
    private static final Log LOG = LogFactory.getLog(SoundPlayer.class);

    /**
     * Manual entry point: fills in the shared session values, sets the launch path and plays one
     * clip. The sleep keeps main from returning while playback runs on the audio thread.
     */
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
        Thread.sleep(10000);
    }
}

/*
 * Keeps a queue of text commands and a background thread that sends each one as a UDP datagram to
 * a single server address. sendPack only adds to the queue. startUdpClient fixes the address and
 * port and launches the sender once. stopUdpClient ends the thread, drops queued commands and
 * closes the socket. Commands queued before the start wait until the thread runs.
 */
package com.bririren.app.xpos.utl;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.LinkedList;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class UdpClient {
    private static final Log LOG = LogFactory.getLog(UdpClient.class);

    private final LinkedList<String> mCommandList = new LinkedList<>();
    private DatagramSocket mUDPSocket = null;
    /**
     * Set true by startUdpClient and false by stopUdpClient. The sender loop checks it on every
     * pass, and startUdpClient ignores calls while it is true, so the first address given stays in
     * use.
     */
    private Boolean mStart = false;
    private Thread mThread = null;
    /**
     * Each failure kind is logged only the first time it occurs; later failures of that kind are
     * silent.
     */
    private Boolean logErr1 = false;
    private Boolean logErr2 = false;
    
    private static class singletonHolder {        
        private static final UdpClient INSTANCE = new UdpClient();
    }
    
    public static UdpClient inst() {
        return singletonHolder.INSTANCE;
    }    
    
    public UdpClient() {
        try {
            mUDPSocket = new DatagramSocket();                      
            // This timeout applies to receives only; sends on this socket are not affected.
            mUDPSocket.setSoTimeout(200);                
        } catch (Throwable ex) {  
            LOG.error("UdpClient", ex);                 
        }   
    }

    public void startUdpClient(final String sServerIP, final int nPort) {
        
        if(sServerIP == null || sServerIP.trim().isEmpty() || nPort < 0) {
            return;
        }
        
        if(mStart) {
            return;
        }
        
        mThread = new Thread(new Runnable() {
            @Override
            public void run() {
                
                while(mStart) {
                    // When the queue is empty the thread sleeps one second, so a newly queued
                    // command can wait up to about a second before it is sent.
                    if (mCommandList.size() > 0) {
                        byte[] buf;
                        synchronized (mCommandList) {
                            buf = mCommandList.get(0).getBytes();
                            mCommandList.remove(0);
                        }                        

                        try {
                            DatagramPacket packet = new DatagramPacket(buf, buf.length, InetAddress.getByName(sServerIP), nPort);
                            mUDPSocket.send(packet);
                        } catch (Throwable ex) {
                            if(!logErr2) {
                                LOG.error("StartUdpClient2", ex);
                            }
                            logErr2=true;
                        }
                    } else {
                        try {
                            Thread.sleep(1000);
                        } catch (InterruptedException e) {
                            if(!logErr1) {
                                LOG.error("StartUdpClient", e);
                            }
                            logErr1=true;
                        }
                    }
                }
            }
        });
        
        // set before starting so the sender loop does not see a stale false and exit at once
        mStart = true;
        mThread.start();
    }

    public void stopUdpClient() {
        if (!mStart) {
            return;
        }

        mStart = false;
        // The interrupt wakes a sleeping sender, so the join returns soon after the loop sees the
        // flag go false.
        mThread.interrupt();
        
        try {
            mThread.join();
        } catch (InterruptedException e) {
        }

        mCommandList.clear();
        if (mUDPSocket != null) {
            mUDPSocket.close();
            mUDPSocket = null;
        }
    }

    public void sendPack(String sCommand) {        
        synchronized (mCommandList) {
            // When more than 10 commands are pending, all of them are dropped before the new one
            // is added. For example, with 11 pending, the twelfth call leaves only itself in the
            // queue.
            if (mCommandList.size() > 10) {
                mCommandList.clear();
            }
            mCommandList.add(sCommand);
        }
    }
}

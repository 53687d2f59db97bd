package com.raltetix.rc.commons.net.voicchat.portsip.config;

public class ClientSettings {


    public final int[] audioCodecs;
    public final boolean vadEnabled;
    public final boolean aecEnabled;
    public final boolean ansEnabled;
    public final boolean agcEnabled;
    public final boolean cngEnabled;


    /**
     * Copies each value once; audioCodecs still shares the builder's array, so final does not freeze its
     * contents.
     */
    ClientSettings(AudioConfigBuilder builder){
        this.audioCodecs = builder.audioCodecs;
        this.vadEnabled = builder.vadEnabled;
        this.aecEnabled = builder.aecEnabled;
        this.ansEnabled = builder.ansEnabled;
        this.agcEnabled = builder.agcEnabled;
        this.cngEnabled = builder.cngEnabled;

    }

}

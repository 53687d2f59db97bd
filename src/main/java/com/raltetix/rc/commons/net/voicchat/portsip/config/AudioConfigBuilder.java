package com.raltetix.rc.commons.net.voicchat.portsip.config;

public class AudioConfigBuilder {
    int[] audioCodecs;

    /**
     * Defaults: every flag is true except ansEnabled, which starts false.
     */
    boolean vadEnabled = true;
    boolean aecEnabled = true;
    boolean ansEnabled = false;
    boolean agcEnabled = true;
    boolean cngEnabled = true;


    public AudioConfigBuilder(int id){
        this(new int[]{id});
    }

    /**
     * The array is stored by reference, not copied, so later writes to it show up in any settings
     * built from it.
     */
    public AudioConfigBuilder(int[] id){
        this.audioCodecs = id;
    }

    /**
     * Reads the builder's current fields, so one builder can build several settings with different
     * flags.
     */
    public ClientSettings build(){
        return new ClientSettings(this);
    }

    public AudioConfigBuilder setEchoCancel(boolean aecEnabled) {
        this.aecEnabled = aecEnabled;
        return this;
    }

    public AudioConfigBuilder setAutoGain(boolean agcEnabled) {
        this.agcEnabled = agcEnabled;
        return this;
    }

    public AudioConfigBuilder setNoiseSuppress(boolean ansEnabled) {
        this.ansEnabled = ansEnabled;
        return this;
    }

    public AudioConfigBuilder setSpeakerphone(boolean cngEnabled) {
        this.cngEnabled = cngEnabled;
        return this;
    }

    public AudioConfigBuilder setVad(boolean vadEnabled) {
        this.vadEnabled = vadEnabled;
        return this;
    }
}

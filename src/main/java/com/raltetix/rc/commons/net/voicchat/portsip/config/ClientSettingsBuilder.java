package com.raltetix.rc.commons.net.voicchat.portsip.config;

public class ClientSettingsBuilder {
    int[] ids;

    /**
     * Defaults: every flag is true except flagD, which starts false.
     */
    boolean flagB = true;
    boolean flagC = true;
    boolean flagD = false;
    boolean flagE = true;
    boolean flagF = true;


    public ClientSettingsBuilder(int id){
        this(new int[]{id});
    }

    /**
     * The array is stored by reference, not copied, so later writes to it show up in any settings
     * built from it.
     */
    public ClientSettingsBuilder(int[] id){
        this.ids = id;
    }

    /**
     * Reads the builder's current fields, so one builder can build several settings with different
     * flags.
     */
    public ClientSettings build(){
        return new ClientSettings(this);
    }

    public ClientSettingsBuilder setFlagC(boolean flagC) {
        this.flagC = flagC;
        return this;
    }

    public ClientSettingsBuilder setFlagE(boolean flagE) {
        this.flagE = flagE;
        return this;
    }

    public ClientSettingsBuilder setFlagD(boolean flagD) {
        this.flagD = flagD;
        return this;
    }

    public ClientSettingsBuilder setFlagF(boolean flagF) {
        this.flagF = flagF;
        return this;
    }

    public ClientSettingsBuilder setFlagB(boolean flagB) {
        this.flagB = flagB;
        return this;
    }
}

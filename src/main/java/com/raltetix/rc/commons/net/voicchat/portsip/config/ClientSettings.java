package com.raltetix.rc.commons.net.voicchat.portsip.config;

public class ClientSettings {


    public final int[] ids;
    public final boolean flagB;
    public final boolean flagC;
    public final boolean flagD;
    public final boolean flagE;
    public final boolean flagF;


    /**
     * Copies each value once; ids still shares the builder's array, so final does not freeze its
     * contents.
     */
    ClientSettings(ClientSettingsBuilder builder){
        this.ids = builder.ids;
        this.flagB = builder.flagB;
        this.flagC = builder.flagC;
        this.flagD = builder.flagD;
        this.flagE = builder.flagE;
        this.flagF = builder.flagF;

    }

}

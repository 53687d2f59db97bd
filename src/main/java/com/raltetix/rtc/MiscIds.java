package com.raltetix.rtc;

public final class MiscIds
{
    private MiscIds ()
    {
        // This class is not publicly instantiable.
    }

    /**
     * Type byte 0x0d, although the names say 0e; 2131558400 is 0x7f0d0000, which is entry 0.
     */
    public static int id7f0e0000 = 2131558400;

    public static int id7f0e0001 = 2131558401;
}

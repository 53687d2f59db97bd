package com.raltetix.rtc;

public final class MiscIds
{
    private MiscIds ()
    {
        // This class is not publicly instantiable.
    }

    /**
     * Type byte 0x0e; the base 0x7f0e0000 is 2131558400, which is entry 0.
     */
    public static int id7f0e0000 = 2131558400;

    public static int id7f0e0001 = 2131558401;
}

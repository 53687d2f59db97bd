package com.raltetix.rs.util;

import static org.junit.Assert.assertNotEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The photo grid's disk cache names each image file by AppUtils.md5Hash of its URI. */
@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {

    @Test
    public void md5HashTakesEveryByteOfANonAsciiUri() {
        // "카메라" is 3 characters and 9 bytes: the 6 bytes past the character count tell the two apart.
        assertNotEquals(AppUtils.md5Hash("file:///sdcard/\uCE74\uBA54\uB77C/a.jpg"),
                AppUtils.md5Hash("file:///sdcard/\uCE74\uBA54\uB77C/b.jpg"));
    }
}

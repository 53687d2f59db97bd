/*
 * Lists the movement and rotation instructions a direction toast can show, plus OK, and converts
 * numeric codes into them. Codes 0 to 7 run clockwise from up (up, up-right, right, down-right,
 * down, down-left, left, up-left), then come forward, backward, the two rotations, and OK at 0x0c.
 * The code order differs from the declaration order, so ordinal() is not the code: code 3 gives
 * MOVE_DOWN_RIGHT, whose ordinal is 8.
 */
package com.raltetix.rc.rcvp.impl.ui.toast;

public enum Direction {
    OK,
    MOVE_UP,
    MOVE_DOWN,
    MOVE_LEFT,
    MOVE_RIGHT,
    MOVE_UP_LEFT,
    MOVE_UP_RIGHT,
    MOVE_DOWN_LEFT,
    MOVE_DOWN_RIGHT,
    MOVE_FORWARD,
    MOVE_BACKWARD,
    ROTATION_UPWARD,
    ROTATION_BACKWARD;

    /**
     * Direction converter.
     *
     * @param code Direction Code
     * @return the matching direction, or null for an unknown code
     */
    public static Direction fromCode(int code) {
        Direction result = null;

        switch (code) {
            case 0x00:
                result = MOVE_UP;
                break;
            case 0x01:
                result = MOVE_UP_RIGHT;
                break;
            case 0x02:
                result = MOVE_RIGHT;
                break;
            case 0x03:
                result = MOVE_DOWN_RIGHT;
                break;
            case 0x04:
                result = MOVE_DOWN;
                break;
            case 0x05:
                result = MOVE_DOWN_LEFT;
                break;
            case 0x06:
                result = MOVE_LEFT;
                break;
            case 0x07:
                result = MOVE_UP_LEFT;
                break;
            case 0x08:
                result = MOVE_FORWARD;
                break;
            case 0x09:
                result = MOVE_BACKWARD;
                break;
            case 0x0a:
                result = ROTATION_UPWARD;
                break;
            case 0x0b:
                result = ROTATION_BACKWARD;
                break;
            case 0x0c:
                result = OK;
                break;
            default:
                // Unknown codes are only logged and leave result null, so callers must handle a
                // null return.
                logging.Logger.d("Unknown Direction Code = " + code);
                break;
        }
        return result;
    }
}

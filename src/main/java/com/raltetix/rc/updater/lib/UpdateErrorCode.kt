package com.raltetix.rc.updater.lib

/** Error code from [UpdateListener.onError] */
enum class UpdateErrorCode {

    /**
     * Declaration order fixes the ordinals, so add new codes at the end if ordinals are stored or
     * compared.
     */
    ERROR_NONE,
    /** Response data from [UpdateListener.prepare] is null or empty. */
    ERROR_JSON_NULL_OR_EMPTY,

    /** Response data from [UpdateListener.prepare] has invalid json format. */
    ERROR_JSON_INVALID_FORMAT,

    ERROR_SERVER_STATE,

    /** Server responded with retcode 999. */
    ERROR_INVALID_RESPONSE_999,

    /** Server responded with a retcode other than 100. */
    ERROR_INVALID_RESPONSE_UNKNOWN,

    /** 시작 액티비티를 실행시킬 수 없는 경우 */
    ERROR_INVALID_START_ACTIVITY,

    /** 알수없는 오류인 경우 */
    ERROR_UNKNOWN_ERROR,

}

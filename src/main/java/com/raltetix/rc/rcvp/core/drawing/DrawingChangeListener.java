package com.raltetix.rc.rcvp.core.drawing;

/** 드로잉 동작 이벤트를 통보받기 위한 listener 인터페이스 */
public interface DrawingChangeListener {
    /** 드로잉 데이터가 변경될 때 호출 */
    void onDrawingChanged();
}

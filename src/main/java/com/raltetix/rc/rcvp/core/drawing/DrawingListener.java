package com.raltetix.rc.rcvp.core.drawing;

import com.raltetix.rc.rcvp.core.drawing.object.DrawingShape;

/** Drawing 메세지 핸들러를 통해 처리된 데이터를 전달받기 위한 인터페이스 */
public interface DrawingListener {
    void onClear();

    void onObjectDrawn(DrawingShape drawingShape);
}

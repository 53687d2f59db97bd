/*
 * Runs focus and white-balance operations on an opened Android Camera and tracks one auto-focus
 * cycle at a time. autoFocus claims the single listener slot and starts the device's focus; the
 * camera callback or cancelAutoFocus later delivers the result and frees the slot through
 * finishAutoFocus. Parameter helpers check a mode against the camera's supported list before
 * setting it, and the non-private methods that touch the camera log failures and return false, an
 * empty list or the parameters instead of throwing.
 */
package com.raltetix.rc.hardware.rcamera.control;

import android.hardware.Camera;

import java.util.ArrayList;
import java.util.List;

import listener.AutoFocusListener;
import logging.Logger;

/**
 * Camera Interface Operator
 * This class will operate Camera basic action
 */
class CameraOperator implements Camera.AutoFocusCallback {

    static private final String CONTINUOUS_VIDEO;
    static {
        CONTINUOUS_VIDEO = Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO;
    }

    /**
     * Guards the check-and-set of listener, so two autoFocus calls cannot both claim the slot, and
     * the deliver-and-clear in finishAutoFocus.
     */
    private final Object lock = new Object();
    /**
     * Non-null exactly while an auto-focus cycle is claimed; isAutoFocusRunning reads only this.
     */
    private volatile AutoFocusListener listener;

    @Override
    public void onAutoFocus(boolean success, Camera camera) {
        Logger.info("onCameraAutoFocus() :: success = " + success);
        finishAutoFocus(success);
    }

    /**
     * Delivers a result at most once per claimed cycle: the finally clears listener even if it
     * throws, so a later autoFocus can start, and a call with no listener does nothing.
     */
    private void finishAutoFocus(boolean success){
        synchronized (lock){
            if(listener != null){
                try{
                    listener.onAutoFocus(success);
                }finally {
                    listener = null;
                }
            }
        }
    }

    /**
     * Throws on a null or empty list, so callers handle one error path instead of checking for
     * null.
     */
    private List<String> focusModesOf(Camera.Parameters params){
        List<String> supportedModes = params.getSupportedFocusModes();
        if(supportedModes == null || supportedModes.isEmpty()){
            throw new RuntimeException("Supported focus mode list is null or empty");
        }
        return supportedModes;
    }

    /**
     * The unlocked check skips the lock when a cycle is already running; the recheck under lock
     * decides. A null listener also returns false, which autoFocus logs as already running.
     */
    private boolean acquireListener(AutoFocusListener listener){
        if(listener != null && !isAutoFocusRunning()) {
            synchronized (lock){
                if(!isAutoFocusRunning()){
                    this.listener = listener;
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Only edits params; the camera sees the mode once the caller passes params to setParameters.
     */
    private Camera.Parameters apply(Camera.Parameters params, String focusMode){
        List<String> supported = focusModesOf(params);
        if(!supported.contains(focusMode)){
            throw new RuntimeException("Focus mode is not supported :: " + focusMode);
        }
        params.setFocusMode(focusMode);
        Logger.info("set Focus mode :: " + focusMode);
        return params;
    }

    private Camera.Parameters applyWhiteBalance(Camera.Parameters params, String whiteBalance){
        List<String> supported = params.getSupportedWhiteBalance();
        if(supported == null || supported.isEmpty()){
            throw new RuntimeException("Supported white balance list is null or empty");
        }
        if(!supported.contains(whiteBalance)){
            throw new RuntimeException("White balance is not supported :: " + whiteBalance);
        }
        params.setWhiteBalance(whiteBalance);
        Logger.info("set White Balance :: " + whiteBalance);
        return params;
    }

    /**
     * The finally runs on success and failure alike, so a pending listener always receives false
     * and the slot is freed; returns false when camera is null or the cancel throws.
     */
    boolean cancelAutoFocus(Camera camera){
        try{
            if(camera != null){
                camera.cancelAutoFocus();
            }else{
                throw new IllegalStateException("Camera is not opened");
            }
        }catch(Exception e){
            Logger.error("Failed to cancel auto focus :: " + e.getMessage());
            return false;
        }finally {
            finishAutoFocus(false);
        }

        return true;
    }

    /**
     * Never returns null: no camera or any failure gives a new empty list.
     */
    List<String> getSupportedFocusModes(Camera camera){
        try{
            if(camera == null){
                throw new IllegalStateException("Camera is not opened");
            }
            return focusModesOf(camera.getParameters());
        }catch(Exception e){
            Logger.error("Failed to get supported focus mode list :: " + e.getMessage());
        }
        return new ArrayList<String>();
    }

    boolean isAutoFocusRunning(){
        return listener != null;
    }

    /**
     * Read, modify, write back: false when camera is null, the mode is not supported, or either
     * camera call throws.
     */
    boolean setFocusMode(Camera camera, String focusMode){
        try{
            if(camera != null){
                Camera.Parameters param = camera.getParameters();
                apply(param, focusMode);
                camera.setParameters(param);
                return true;
            }else{
                throw new IllegalStateException("Camera is not opened");
            }
        }catch(Exception e){
            Logger.error("Failed to set focus mode :: " + focusMode + ", " + e.getMessage());
        }
        return false;
    }

    /**
     * Apply Camera Parameter
     * @param params
     */
    Camera.Parameters applyDefaults(Camera.Parameters params){
        // Each step has its own try, so an unsupported focus mode still lets white balance be set;
        // nothing reaches the camera until the caller applies the returned params.
        try{
            apply(params, CONTINUOUS_VIDEO);
        }catch(Exception e){
            Logger.error("Failed to set focus mode :: " + CONTINUOUS_VIDEO + ", " + e.getMessage());
        }

        try{
            applyWhiteBalance(params, Camera.Parameters.WHITE_BALANCE_AUTO);
        }catch(Exception e){
            Logger.error("Failed to set white balance :: " + e.getMessage());
        }
        return params;
    }

    boolean autoFocus(Camera camera, AutoFocusListener listener){
        if(!acquireListener(listener)){
            Logger.info("Auto focus is already running");
            return false;
        }

        try{
            if(camera != null){
                // Ends any earlier focus cycle on the device first; errors from that are ignored.
                try{ camera.cancelAutoFocus(); }catch(Exception e){}
                camera.autoFocus(this);
            }else{
                throw new IllegalStateException("Camera is not opened");
            }

            return true;
        }catch(Exception e){
            Logger.error("Failed to start auto focus :: " + e.getMessage());
            // The slot was already claimed, so a failure here still reports: with a null camera
            // the listener gets onAutoFocus(false) and the method returns false.
            finishAutoFocus(false);
        }
        return false;
    }



}

package update;

/**
 * Receives the outcome of UpdateManager.checkForUpdate: -1 error, 0 nothing to install, 1 an
 * update is ready for UpdateManager.installUpdate.
 */
public abstract class UpdateObserver {
    public abstract void onUpdateState(int state);
}

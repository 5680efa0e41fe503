package tool;

/**
 * Result of BaseActivity.RequestPermission: true when granted, false when denied.
 */
public interface RequestPer {

    void isPermission(boolean isPermission);
}

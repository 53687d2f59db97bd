package system;

import logging.Logger;

/**
 * Reads Android system properties (android.os.SystemProperties, reached by reflection). An unknown
 * or unreadable property reads as "".
 */
public final class SystemPropertyReader {
    public static final SystemPropertyReader INSTANCE = new SystemPropertyReader();

    private SystemPropertyReader() {
    }

    public String getProperty(String name) {
        try {
            Class<?> properties = Class.forName("android.os.SystemProperties");
            return (String) properties.getMethod("get", String.class, String.class).invoke(null, name, "");
        } catch (Exception e) {
            Logger.warn("Failed to read system property " + name + " :: " + e.getMessage());
            return "";
        }
    }
}

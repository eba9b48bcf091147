/*
 * Holds two permission-name string constants, grouped in a nested permission class, for use
 * elsewhere.
 */
package cn.ixradex.framework;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE = "cn.ixradex.framework.permission.JPUSH_MESSAGE";

        public static final String framework = "getui.permission.GetuiService.cn.ixradex.framework";
    }
}

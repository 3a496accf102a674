/*
 * One promoted app, with its display name and the package name used to build its store link.
 */
package com.renreza.saxhdvideoplayer.Exit;

/**
 * One promoted app of the more-apps lists.
 */
public class AppDataBean {
    /**
     * The fields are final and assigned once in the constructor.
     */
    public final String app_name;
    public final String package_name;

    public AppDataBean(String app_name, String package_name) {
        this.app_name = app_name;
        this.package_name = package_name;
    }

    // What the more-apps screens show in their list.
    @Override
    public String toString() {
        return app_name;
    }
}

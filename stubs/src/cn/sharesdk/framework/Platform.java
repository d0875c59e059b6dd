/* Stand-in for ShareSDK's Platform (not served here): a share target, known by its name. */
package cn.sharesdk.framework;

public abstract class Platform {

    public abstract String getName();
}

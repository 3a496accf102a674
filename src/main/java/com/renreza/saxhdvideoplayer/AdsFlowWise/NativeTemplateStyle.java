/*
 * A style object with no settings. Builder.build always returns a new, empty instance, which
 * TemplateView.setStyles stores.
 */
package com.renreza.saxhdvideoplayer.AdsFlowWise;

/**
 * The look of a TemplateView. The app builds it with the defaults only.
 */
public class NativeTemplateStyle {

    public static class Builder {
        public NativeTemplateStyle build() {
            return new NativeTemplateStyle();
        }
    }
}

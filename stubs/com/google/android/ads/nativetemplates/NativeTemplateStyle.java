/* Stand-in for the native-ad templates of Google Mobile Ads (not served here): shows no ad. */
package com.google.android.ads.nativetemplates;

public class NativeTemplateStyle {

    public static class Builder {
        public NativeTemplateStyle build() {
            return new NativeTemplateStyle();
        }
    }
}

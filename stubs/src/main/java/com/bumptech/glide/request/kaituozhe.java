// Stand-in for Glide's obfuscated RequestOptions name: hands on to Glide 4.12's RequestOptions.
package com.bumptech.glide.request;

public class kaituozhe extends RequestOptions {
    public kaituozhe g(long frameTimeMicros) {
        return (kaituozhe) frame(frameTimeMicros);
    }

    public kaituozhe jueshi() {
        return (kaituozhe) centerCrop();
    }
}

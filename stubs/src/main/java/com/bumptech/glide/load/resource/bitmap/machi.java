// Stand-in for Glide's obfuscated CenterCrop name: hands on to Glide 4.12's CenterCrop.
package com.bumptech.glide.load.resource.bitmap;

public class machi extends CenterCrop {
}

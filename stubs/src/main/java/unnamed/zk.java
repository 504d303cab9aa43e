// Stand-in for Glide's obfuscated Target name.
package unnamed;

import com.bumptech.glide.request.target.Target;

public interface zk<T> extends Target<T> {
}
